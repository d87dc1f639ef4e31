/*
 * Applies stored translations to views and strings, and holds the state shared by one translation
 * round. translate() looks text up first in a memory cache and then, by MD5 key, in the saved
 * preferences. translateView walks a view tree and rewrites the text and hint of each TextView it
 * reaches. resetClipboard arms or disarms saving and can empty the clipboard.
 */
package translation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class TranslationManager {

  /**
   * Limit on memo cache entries, also used as the maximum length of text sent through the web URL.
   */
  public static final int maxCacheSize = 5000;

  public static TranslationList pendingTranslations;

  /**
   * Loaded lazily from preferences; nulling either cache forces a reload on the next translate()
   * call.
   */
  public static HashMap<String, String> prefsCache;
  public static HashMap<String, String> memoCache;

  /**
   * Armed by resetClipboard; saveTranslations reads the clipboard only while this is true and
   * resets it before reading.
   */
  public static boolean translationActive;

  public static final ArrayList ignoredViews = new ArrayList();

  public static void translateView(View view) {

    String key = TextHelper.viewKey(view);

    // A key with "_!translate" skips the view and its whole subtree, while "_!translate_hint"
    // keeps the view but leaves its hint untranslated.
    boolean ignore = key.contains( "_!translate_hint" ) == false && key.contains( "_!translate" );

    if ( ignore )
      return;

    if (view instanceof ViewGroup) {

      int i = 0;

      for ( ViewGroup vg = (ViewGroup) view; i < vg.getChildCount(); i++ )
        translateView(vg.getChildAt(i));

    } else if (view instanceof TextView) {
      final TextView textView = (TextView) view;

      translateTextView(textView, false);

      if ( TextHelper.viewKey(view).contains( "_!translate_hint" ) == false ) {

        translateTextView(textView, true);
      }
    }
  }

  public static void resetClipboard(Context context, boolean translateActivity, boolean clearText) {

    translationActive = translateActivity;

    if (clearText && TextUtils.isEmpty(TextHelper.getClipboardText(context)) == false) {

      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

      // On API 28 and later the clip is cleared with clearPrimaryClip; earlier versions get an
      // empty plain-text clip instead.
      if (TextUtils.isEmpty("") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        clipboard.clearPrimaryClip();
      else
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
    }
  }

  public static void translateTextView(final TextView tv, boolean translateHint) {

    String s = translateHint
      ? tv.getHint() == null ? "" : tv.getHint().toString()
      : tv.getText().toString();

    // When the list is non-empty, only texts it contains are translated.
    if ( ignoredViews .isEmpty() == false && ignoredViews .contains( s ) == false )
      return;

    String translated = translate( tv.getContext(), s );

    // Leaves the view unchanged when the lookup gives empty text or the same text.
    if (TextUtils.isEmpty(translated) != false || s.equals(translated) != false)
      return;

    if (translateHint)
      tv.setHint(translated);
    else
      tv.setText(translated);
  }

  public static String translateResource(Context context, int resourceId) {

    return( translate( context, context.getString( resourceId ) ) );
  }

  public static String translate(Context context, String text) {

    if (prefsCache == null) prefsCache = TranslationPrefs.loadSavedTranslations(context);

    if (memoCache == null) memoCache = new HashMap();

    String result = memoCache.get(text);

    if (result == null) {

      String hash = TranslationPrefs.md5Hex(text);

      result = hash == null ? null : prefsCache.get(hash);

      // Misses are cached as the original text, so later lookups of the same text skip hashing.
      memoCache.put(text, result == null ? text : result);

      // The whole cache is dropped once it holds more than 5000 entries, rather than evicting
      // single ones.
      if (memoCache.size() > maxCacheSize) memoCache.clear();
    }

    return result == null ? text : result;
  }
}
