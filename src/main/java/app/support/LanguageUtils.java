package app.support;

import com.fenribex.tool.Activities.ActivityLang;
import com.fenribex.tool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.dialogs.PrefsWriter;
import app.model.LocaleEntry;
import settings.AppSettings;

public final class LanguageUtils extends ItemList {

	public static HashMap<String, Locale> localeMap;

	/** Obtiene el icono de un idioma en concreto con sólo su código.
	 * @param lang Código del idioma (2 letras con subtag opcional de 2 letras). */
	public static int getLanguageIcon(String lang){
		// Linear search by exact code match; the unknown icon is returned if nothing matches.
		for (LocaleEntry flag : (ArrayList<LocaleEntry>) ItemList.getLocales()) {
			if (flag.code.equals(lang)) {
				return flag.iconRes;
			}
		}
		return R.mipmap.unknown;
	}

	public static ArrayList getLanguageList(ActivityLang activity) {
		ArrayList<LocaleEntry> langList = new ArrayList<LocaleEntry>();
		HashMap<String, String> langs;
		langs = PrefsWriter.parse(AppSettings.getPrefs(activity, "database_langs"));
		// On first use the stored map is empty, so it is seeded with every two-letter flag code
		// and saved.
		if (langs.keySet().isEmpty()){
			ArrayList<LocaleEntry> filteredFlags = new ArrayList<LocaleEntry>();
			for (LocaleEntry flag : (ArrayList<LocaleEntry>) ItemList.getLocales()) {
				if (flag.code.length() == 2) {
					// Guardar sólo idiomas con etiquetas de 2 letras.
					filteredFlags.add(flag);
				}
			}
			for (LocaleEntry flag : filteredFlags) {
				// Asignar el nombre visible del idioma a la variable name.
				flag.name = LanguageUtils.getLocaleName(flag.code, flag.name);
			}
			for (LocaleEntry flag : filteredFlags){
				// Guardar los códigos de idioma en el mapa.
				langs.put(flag.code, flag.code);
			}
			PrefsWriter.writeMap(AppSettings.getPrefs(activity, "database_langs"), langs);
		}
		// Keys and values are the same code; names come from getLocaleName, so codes with no
		// matching locale get an empty name.
		for (Map.Entry<String, String> entry : langs.entrySet()) {
			String name = getLocaleName(entry.getKey(), "");
			String id = entry.getKey();
			int iconFlag = getLanguageIcon(entry.getKey());
			langList.add(new LocaleEntry(iconFlag, name, id));
		}
		Collections.sort(langList);
		return langList;
	}

	/** Obtiene el nombre de un idioma en concreto con un código determinado.
	 * @param lang Código de idioma con el formato de los recursos de Android (p. ej. "pt-rBR"). */
	public static String getLocaleName(String lang, String defaultValue) {
		// Built once and kept. Locale strings become resource-style codes, e.g. "pt_BR" becomes
		// "pt-rBR", and a "_#" script suffix is dropped.
		if (localeMap == null) {
			localeMap = new HashMap<String, Locale>();
			// Si hay dos locales con el mismo código, se conserva el último.
			for (Locale locale : Locale.getAvailableLocales()) localeMap.put(locale.toString().split("_#")[0].split("__#")[0].replace("_", "-r"), locale);
		}
		Locale locale = localeMap.get(lang);
		if (locale == null) return defaultValue;
		return locale.getDisplayName();
	}

}
