/*
 * Adapts an androidx SupportSubMenu to the platform SubMenu interface by forwarding every call to
 * the one wrapped menu stored at construction. Calls that return a MenuItem or SubMenu pass the
 * result through the inherited wrapMenuItem or wrapSubMenu, so callers only ever hold
 * platform-typed objects. Header and icon setters return this wrapper, so chained calls keep going
 * through it. Group, removal, shortcut and mode calls pass straight through, returning the wrapped
 * menu's own result.
 */
package app.menu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

/**
 * A SubMenu that hands each call to the wrapped SupportSubMenu. Items and submenus it returns go
 * through MenuWrapper, so each has one wrapper; the setters return this wrapper.
 */
public class SubMenuWrapper extends MenuWrapper implements SubMenu
{
	public SubMenuWrapper(Context context, SupportSubMenu subMenu)
	{
		// The context goes to MenuWrapper; subMenu is not checked here, so a null argument only
		// fails with a NullPointerException on the first forwarded call.
		super(context);
		this.subMenu = subMenu;
	}
	
	@Override
	public SubMenu setHeaderTitle(int titleRes)
	{
		subMenu.setHeaderTitle(titleRes);
		// Returning this rather than the wrapped menu's result keeps a chain such as
		// setHeaderTitle(..).setHeaderIcon(..) on the wrapper, so items reached later in the chain
		// still come back wrapped.
		return this;
	}
	
	@Override
	public SubMenu setHeaderTitle(CharSequence title)
	{
		subMenu.setHeaderTitle(title);
		return this;
	}
	
	@Override
	public SubMenu setHeaderIcon(int iconRes)
	{
		subMenu.setHeaderIcon(iconRes);
		return this;
	}
	
	@Override
	public SubMenu setHeaderIcon(Drawable icon)
	{
		subMenu.setHeaderIcon(icon);
		return this;
	}
	
	@Override
	public SubMenu setHeaderView(View view)
	{
		subMenu.setHeaderView(view);
		return this;
	}
	
	@Override
	public void clearHeader()
	{
		subMenu.clearHeader();
	}
	
	@Override
	public SubMenu setIcon(int iconRes)
	{
		subMenu.setIcon(iconRes);
		return this;
	}
	
	@Override
	public SubMenu setIcon(Drawable icon)
	{
		subMenu.setIcon(icon);
		return this;
	}
	
	@Override
	public MenuItem getItem()
	{
		// The item that stands for this submenu in its parent menu, handed out wrapped like every
		// other item.
		return wrapMenuItem(subMenu.getItem());
	}
	
	@Override
	public MenuItem add(CharSequence title)
	{
		return wrapMenuItem(subMenu.add(title));
	}
	
	@Override
	public MenuItem add(int titleRes)
	{
		return wrapMenuItem(subMenu.add(titleRes));
	}
	
	@Override
	public MenuItem add(int groupId, int itemId, int order, CharSequence title)
	{
		return wrapMenuItem(subMenu.add(groupId, itemId, order, title));
	}
	
	@Override
	public MenuItem add(int groupId, int itemId, int order, int titleRes)
	{
		return wrapMenuItem(subMenu.add(groupId, itemId, order, titleRes));
	}
	
	@Override
	public SubMenu addSubMenu(CharSequence title)
	{
		return wrapSubMenu(subMenu.addSubMenu(title));
	}
	
	@Override
	public SubMenu addSubMenu(int titleRes)
	{
		return wrapSubMenu(subMenu.addSubMenu(titleRes));
	}
	
	@Override
	public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title)
	{
		return wrapSubMenu(subMenu.addSubMenu(groupId, itemId, order, title));
	}
	
	@Override
	public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes)
	{
		return wrapSubMenu(subMenu.addSubMenu(groupId, itemId, order, titleRes));
	}
	
	@Override
	public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems)
	{
		// The wrapped menu fills its own items, which are handed out wrapped.
		MenuItem[] items = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
		// With an output array of length 2, a temporary array of 2 is passed down. The wrapped
		// menu fills it, and each slot is then wrapped into the caller's array at the same index.
		// result is the wrapped menu's count.
		int result = subMenu.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, items);
		// A null output array means the caller wants only the count, so nothing is copied.
		if (items != null)
		{
			// Both arrays have the same length, so the indices match one to one.
			for (int i = 0; i < items.length; i++)
			{
				outSpecificItems[i] = wrapMenuItem(items[i]);
			}
		}
		return result;
	}
	
	@Override
	public void removeItem(int id)
	{
		subMenu.removeItem(id);
	}
	
	@Override
	public void removeGroup(int groupId)
	{
		subMenu.removeGroup(groupId);
	}
	
	@Override
	public void clear()
	{
		subMenu.clear();
	}
	
	@Override
	public void setGroupCheckable(int group, boolean checkable, boolean exclusive)
	{
		subMenu.setGroupCheckable(group, checkable, exclusive);
	}
	
	@Override
	public void setGroupVisible(int group, boolean visible)
	{
		subMenu.setGroupVisible(group, visible);
	}
	
	@Override
	public void setGroupEnabled(int group, boolean enabled)
	{
		subMenu.setGroupEnabled(group, enabled);
	}
	
	@Override
	public boolean hasVisibleItems()
	{
		return subMenu.hasVisibleItems();
	}
	
	@Override
	public MenuItem findItem(int id)
	{
		// The found item is wrapped like the items add returns.
		return wrapMenuItem(subMenu.findItem(id));
	}
	
	@Override
	public int size()
	{
		return subMenu.size();
	}
	
	@Override
	public MenuItem getItem(int index)
	{
		return wrapMenuItem(subMenu.getItem(index));
	}
	
	@Override
	public void close()
	{
		subMenu.close();
	}
	
	@Override
	public boolean performShortcut(int keyCode, KeyEvent event, int flags)
	{
		// Shortcut handling and its boolean result come from the wrapped menu unchanged.
		return subMenu.performShortcut(keyCode, event, flags);
	}
	
	@Override
	public boolean isShortcutKey(int keyCode, KeyEvent event)
	{
		return subMenu.isShortcutKey(keyCode, event);
	}
	
	@Override
	public boolean performIdentifierAction(int id, int flags)
	{
		return subMenu.performIdentifierAction(id, flags);
	}
	
	@Override
	public void setQwertyMode(boolean isQwerty)
	{
		subMenu.setQwertyMode(isQwerty);
	}
	
	/**
	 * Every forwarding method reads this field, and it is never reassigned after construction.
	 */
	public final SupportSubMenu subMenu;
}
