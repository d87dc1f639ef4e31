package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import l.h_2;

/**
 * Keeps one wrapper per menu item or submenu, so repeated calls return the same wrapper; other
 * types pass through unchanged.
 */
public abstract class MenuWrapper
{
	public MenuWrapper(Context context)
	{
		this.context = context;
	}
	
	public final MenuItem wrapMenuItem(MenuItem menuItem)
	{
		if (menuItem instanceof u.b_2)
		{
			u.b_2 cMenuItem = (u.b_2) menuItem;
			if (menuItemCache == null)
			{
				// Each cache is created on first use.
				menuItemCache = new h_2<u.b_2, MenuItem>();
			}
			// A cache miss creates the wrapper and stores it under the original item.
			MenuItem wrapper = menuItemCache.getOrDefault(cMenuItem, null);
			if (wrapper == null)
			{
				wrapper = new MenuItemWrapper(context, cMenuItem);
				menuItemCache.put(cMenuItem, wrapper);
			}
			menuItem = wrapper;
		}
		return menuItem;
	}
	
	public final SubMenu wrapSubMenu(SubMenu subMenu)
	{
		if (subMenu instanceof u.c)
		{
			u.c cSubMenu = (u.c) subMenu;
			if (subMenuCache == null)
			{
				subMenuCache = new h_2<u.c, SubMenu>();
			}
			SubMenu wrapper = subMenuCache.getOrDefault(cSubMenu, null);
			if (wrapper == null)
			{
				// Submenus follow the same rule as items, in their own cache.
				wrapper = new SubMenuWrapper(context, cSubMenu);
				subMenuCache.put(cSubMenu, wrapper);
			}
			subMenu = wrapper;
		}
		return subMenu;
	}
	
	public final Context context;
	public h_2<u.b_2, MenuItem> menuItemCache;
	public h_2<u.c, SubMenu> subMenuCache;
}
