/*
 * Wraps SupportMenuItem and SupportSubMenu objects in MenuItemWrapperICS and SubMenuWrapper
 * instances, keeping one wrapper per source object so that repeated calls return the same
 * instance. Both caches start null and are created on first use. Objects that are not support
 * types pass through unchanged.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper
{
	public MenuWrapper(Context context)
	{
		this.context = context;
	}
	
	public final MenuItem wrapMenuItem(MenuItem menuItem)
	{
		if (menuItem instanceof SupportMenuItem)
		{
			SupportMenuItem cMenuItem = (SupportMenuItem) menuItem;
			if (menuItemCache == null)
			{
				menuItemCache = new SimpleArrayMap<SupportMenuItem, MenuItem>();
			}
			// A cache hit avoids building a second wrapper for the same item, which keeps the
			// wrapper's identity stable across calls.
			MenuItem wrapper = menuItemCache.getOrDefault(cMenuItem, null);
			if (wrapper == null)
			{
				wrapper = new MenuItemWrapperICS(context, cMenuItem);
				menuItemCache.put(cMenuItem, wrapper);
			}
			menuItem = wrapper;
		}
		return menuItem;
	}
	
	public final SubMenu wrapSubMenu(SubMenu subMenu)
	{
		if (subMenu instanceof SupportSubMenu)
		{
			SupportSubMenu cSubMenu = (SupportSubMenu) subMenu;
			if (subMenuCache == null)
			{
				subMenuCache = new SimpleArrayMap<SupportSubMenu, SubMenu>();
			}
			SubMenu wrapper = subMenuCache.getOrDefault(cSubMenu, null);
			if (wrapper == null)
			{
				wrapper = new SubMenuWrapper(context, cSubMenu);
				subMenuCache.put(cSubMenu, wrapper);
			}
			subMenu = wrapper;
		}
		return subMenu;
	}
	
	public final Context context;
	/**
	 * Keys are the support objects passed in, and entries are never removed here.
	 */
	public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemCache;
	public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuCache;
}
