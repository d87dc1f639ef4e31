/*
 * General helpers for unit conversion, word capitalisation, search highlighting, view visibility
 * and checking, and MD5 hashing. capitalizeWords builds on capitalizeFirst, which builds on
 * replaceFirst and isPunctuation. startsUpperCase uses the same skip rule as capitalizeFirst, so
 * both treat spaces, newlines and the listed punctuation as non-letters.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.fenribex.tool.R;

import app.billing.ui.ClickHandler;
import app.dialogs.DocumentEntry;
import app.dialogs.VisibilityRunnable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class AppUtils {

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Scales dp by the display density and rounds to the nearest pixel. At density 2.0, 10 dp
        // gives 20 px and 10.3 dp gives 21 (20.6 rounded).
        return (int) Math.round((double) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

	/** Capitaliza la primera letra de todas las palabras.
	 * @param text Texto a capitalizar. */
	public static String capitalizeWords(String text) {
		StringBuilder capitalized = new StringBuilder();
		String[] words = text.split(" ");
		for (String word : words) {
			// A space goes before every word, including the first, so "hola mundo" becomes " Hola
			// Mundo".
			capitalized.append(" ");
			capitalized.append(capitalizeFirst(word));
		}
		// Removes only the leading space added above, giving "Hola Mundo". Inner runs of spaces
		// survive because split yields empty words, and those are appended too.
		return replaceFirst(capitalized.toString(), " ", "", true);
	}

	public static boolean equalsAny(final String original, String... comparisons) {
		for (String comparison : comparisons) {
			if (original.equals(comparison)) {
				return true;
			}
		}
		return false;
	}

	/** Obtiene el archivo cuya ruta se pasó como extra. */
	public static DocumentEntry fileFromIntent(Intent intent) {
		return new DocumentEntry(intent.getStringExtra("extra_file_path"));
	}

	public static SpannableString highlightMatches(String original, String query, boolean isIgnoreCase) {
		SpannableString resaltado = new SpannableString(original);
		// Empty text or an empty query returns the text with no spans. The empty-query check also
		// keeps indexOf("") from matching at the same position forever.
		if (original.isEmpty() || query.isEmpty()) {
			return resaltado;
		}
		if (isIgnoreCase) {
			// Only the search copies are lowercased. Spans go on the SpannableString built from
			// the untouched text, so the displayed case is kept.
			original = original.toLowerCase();
			query = query.toLowerCase();
		}
		int indice = original.indexOf(query);
		while (indice >= 0) {
			resaltado.setSpan(new RelativeSizeSpan(1), indice, indice + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			resaltado.setSpan(new ForegroundColorSpan(Color.RED), indice, indice + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			resaltado.setSpan(new BackgroundColorSpan(Color.YELLOW), indice, indice + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Searching resumes after the end of the match, so matches never overlap: "aaaa" with
			// "aa" is marked at 0–2 and 2–4, while "aaa" is marked only at 0–2.
			indice = original.indexOf(query, indice + query.length());
		}
		return resaltado;
	}

	public static void fadeOut(int duration, View... views) {
		// The first view supplies the context, so at least one view must be passed. A single
		// Animation object is shared by all the views.
		Context context = views[0].getContext();
		Animation desapareciendo = AnimationUtils.loadAnimation(context, R.anim.fade_out);
		desapareciendo.setDuration(duration);
		for (View view : views) {
			if (view.getVisibility() == View.VISIBLE) {
				view.startAnimation(desapareciendo);
				// Posted after the same duration, so the VisibilityRunnable runs once the fade
				// ends. Views that are not visible are skipped entirely.
				new Handler().postDelayed(new VisibilityRunnable(view, 1), duration);
			}
		}
	}

	public static boolean isChecked(RadioButton radioBtn) {
		return radioBtn != null && radioBtn.isChecked();
	}

	public static boolean isBlank(String string) {
		if (TextUtils.isEmpty(string)) {
			return true;
		}
		// Only spaces and newlines count as blank: "  \n" is blank, but a tab is not.
		return string.replace("\n", "").replace(" ", "").length() == 0;
	}

	public static boolean startsUpperCase(String string) {
		if (string.isEmpty()) {
			return false;
		}
		String[] letters = string.split("");
		for (String letter : letters) {
			// Skips spaces, newlines and listed punctuation, and the first other character
			// decides. "¿Hola" gives true and "¿hola" false. A digit gives true, because its
			// uppercase equals itself.
			if (letter.isEmpty() || equalsAny(letter, " ", "\n") || isPunctuation(letter)) {
				continue;
			}
			return letter.equals(letter.toUpperCase());
		}
		// Reached when the string holds only skipped characters, such as "?!".
		return false;
	}

	public static boolean isPunctuation(String character) {
		return equalsAny(character, "¿", "?", "=", "!", "¡", "+", "-", "*", ">", "<", "[", "]", "{", "}", "(", ")", "#", "@", "$", "%", "&", "\"", "°", "ª");
	}

	public static String trimSeparators(String text, String separator) {
		text = removeSpaceBefore(text, separator);
		text = removeSpaceAfter(text, separator);
		return text;
	}

	public static String removeSpaceBefore(String text, String separator) {
		// Repeats until no space precedes the separator, so runs collapse: "a  ," becomes "a ,"
		// and then "a,".
		while (text.contains(" " + separator)) {
			text = text.replace(" " + separator, separator);
		}
		return text;
	}

	public static String removeSpaceAfter(String text, String separator) {
		while (text.contains(separator + " ")) {
			text = text.replace(separator + " ", separator);
		}
		return text;
	}

	/** Reemplaza la primera aparición de original. Si isStart es true, sólo lo hace cuando la cadena empieza por original. */
	public static String replaceFirst(String string, String original, String replacement, boolean isStart) {
		if (isStart) {
			// With isStart set, a match anywhere other than position 0 is ignored, so
			// replaceFirst("a b", "b", "", true) returns "a b" unchanged.
			if (!string.startsWith(original)) {
				return string;
			}
		}
		int positionOriginal = string.indexOf(original);
		if (positionOriginal < 0) {
			return string;
		}
		// Only the first occurrence is replaced: ("x-y-z", "-", "+", false) gives "x+y-z".
		return string.substring(0, positionOriginal) + replacement + string.substring(positionOriginal + original.length());
	}
	
	public static void setClickListeners(ViewGroup view, Integer... ids) {
		for (int id : ids) {
			// Each id gets its own ClickHandler built with 4 and the group. findViewById searches
			// the group's subtree, and the id must exist there.
			view.findViewById(id).setOnClickListener(new ClickHandler(4, view));
		}
	}

	public static void checkRadioButtons(View root, int radioBtnId) {
		// Root must be a ViewGroup. Nested groups are searched recursively, so every radio button
		// below root is checked when its id matches and unchecked otherwise.
		for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
			View view = ((ViewGroup) root).getChildAt(i);
			if (view instanceof ViewGroup) {
				checkRadioButtons(view, radioBtnId);
			} else if (view instanceof RadioButton) {
				((RadioButton) view).setChecked(view.getId() == radioBtnId);
			}
		}
	}
	
	public static void tintCheckBox(CheckBox tintMeUp, int color) {
		// The empty state set matches every state, so the single color applies whether the box is
		// checked or not.
		tintMeUp.setButtonTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{color}));
	}

	public static String capitalizeFirst(String original) {
		String[] letters = original.split("");
		for (String letter : letters) {
			if (letter.isEmpty() || equalsAny(letter, " ", "\n") || isPunctuation(letter)) {
				continue;
			}
			// Every earlier character was skipped and so differs from this letter, which makes its
			// first occurrence its own position: "¿hola?" becomes "¿Hola?".
			original = replaceFirst(original, letter, letter.toUpperCase(), false);
			break;
		}
		return original;
	}
	
	public static void setVisibilityAll(int visibility, View... views) {
		for (View view : views) {
			view.setVisibility(visibility);
		}
	}
	
	public static void setVisibilityById(Activity activity, int visibility, Integer... ids) {
		for (int id : ids) {
			activity.findViewById(id).setVisibility(visibility);
		}
	}

	/** Obtiene el hash MD5 del original específicado. */
	public static String md5Hex(String original) {
		try {
			InputStream inputStream = new ByteArrayInputStream(original.getBytes());
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			byte[] buffer = new byte[1024];
			int read = inputStream.read(buffer);
			while (read >= 0) {
				algorithm.update(buffer, 0, read);
				read = inputStream.read(buffer);
			}
			inputStream.close();
			byte[] messageDigest = algorithm.digest();
			StringBuilder md5 = new StringBuilder();
			// Convertir cada byte a dos dígitos hexadecimales.
			for (byte b : messageDigest) {
				// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1,
				// padding each byte to two digits: 0x0A gives 266, then "10a", then "0a".
				md5.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
			}
			return md5.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure prints the trace and returns null, so callers must handle a null result.
			return null;
		}
	}

	public static void vibrate(Activity activity) {
		Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// One 50 ms pulse at default amplitude on API 26 and up. Older versions use the plain
			// duration call.
			VibrationEffect vibrationEffect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE);
			v.vibrate(vibrationEffect);
		} else {
			v.vibrate(50);
		}
	}

}
