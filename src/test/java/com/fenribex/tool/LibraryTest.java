/*
 * Calls helper classes directly, without opening a screen. Each block in libraryCalls checks one
 * helper against fixed inputs: priority conversions, the component list, menu wrapping, the
 * sign-in cache instance, and the fallback text helpers. The default locale is switched to French
 * for the translate check and set back right after, since later code reads it.
 */
package com.fenribex.tool;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.i18n.TextUtils2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import app.menu.MenuWrapper;
import app.signin.SignInCache;
import components.bridge.ComponentRegistrarAdapter;
import j2.b_2;
import priority.mapping.PriorityMapping;
import s0.Priority;

public class LibraryTest extends HostTest {

	/**
	 * Builds an instance of the interface that answers equals and hashCode by identity, so
	 * separate proxies stay distinct objects; every other method returns null.
	 */
	@SuppressWarnings("unchecked")
	static <T> T proxy(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) ->
				m.getName().equals("hashCode") ? (Object) System.identityHashCode(p) : m.getName().equals("equals") ? (Object) (p == a[0]) : null);
	}

	@Test
	public void libraryCalls() {
		// The checks require HIGHEST to map to 2, every Priority to come back from the reverse
		// call, and 3 to be rejected.
		assertEquals(2, PriorityMapping.a(Priority.HIGHEST));
		for (Priority p : Priority.values()) assertSame(p, PriorityMapping.b(PriorityMapping.a(p)));
		assertThrows(IllegalArgumentException.class, () -> PriorityMapping.b(3));

		// Only the named entry is expected to come back with a new factory that still yields
		// "made"; the nameless one comes back as the very same object.
		b_2<String> named = new b_2<>("named", null, null, 0, 0, c -> "made", null);
		b_2<String> plain = new b_2<>(null, null, null, 0, 0, c -> "plain", null);
		List<b_2<?>> out = new ComponentRegistrarAdapter().b(() -> Arrays.asList(named, plain));
		assertEquals("named", out.get(0).a);
		assertNotSame(named.f, out.get(0).f);
		assertEquals("made", out.get(0).f.create(null));
		assertSame(plain, out.get(1));

		Context context = RuntimeEnvironment.getApplication();
		MenuWrapper wrapper = new MenuWrapper(context) {};
		SupportMenuItem item = proxy(SupportMenuItem.class);
		SupportSubMenu sub = proxy(SupportSubMenu.class);
		MenuItem other = proxy(MenuItem.class);
		// Support items and submenus get a wrapper, and the same one again on a repeated call; a
		// plain MenuItem is returned as it is.
		assertNotSame(item, wrapper.wrapMenuItem(item));
		assertSame(wrapper.wrapMenuItem(item), wrapper.wrapMenuItem(item));
		assertNotSame(sub, wrapper.wrapSubMenu(sub));
		assertSame(wrapper.wrapSubMenu(sub), wrapper.wrapSubMenu(sub));
		assertSame(other, wrapper.wrapMenuItem(other));

		assertSame(SignInCache.getInstance(context), SignInCache.getInstance(context));

		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.FRANCE);
		assertEquals("Restaurer", TextUtils2.translate("Restore"));
		assertEquals("Other", TextUtils2.translate("Other"));
		Locale.setDefault(locale);
		Continuation<Object> fine = new Continuation<Object>() {
			public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
			public void resumeWith(Object result) {}
			public String toString() { return "fine"; }
		};
		Continuation<Object> failing = new Continuation<Object>() {
			public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
			public void resumeWith(Object result) {}
			public String toString() { throw new IllegalStateException(); }
		};
		// When toString works, its text is followed by "@" and the hex identity hash; when it
		// throws, the class name takes its place.
		assertEquals("fine@" + Integer.toHexString(System.identityHashCode(fine)), TextUtils2.safeToString(fine));
		assertEquals(failing.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(failing)), TextUtils2.safeToString(failing));
	}
}
