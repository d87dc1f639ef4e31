/*
 * Maps a few fixed English interface labels to their wording in the JVM's default-locale language,
 * and offers two helpers that render an object as text for diagnostics. translate picks a block of
 * translations by exact match on the English text and fills a fresh map keyed by language code. It
 * then looks up the language of Locale.getDefault() in that map and falls back to the input.
 * identityHashHex turns System.identityHashCode into hex, and safeToString appends that hex to an
 * object's own string form, catching any Throwable raised while building it. No state is kept
 * between calls, so the methods can be called in any order.
 */
package app.i18n;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import util.NullChecks;
import settings.AppSettings;

/**
 * All members are static and read no fields, so the class is used without an instance and each
 * call depends only on its arguments and the default locale.
 */
public class TextUtils2 {

    /**
     * Translates a hard-coded string into the currently active {@link Locale} language.
     * <p>
     * The method looks up the current language code via {@link Locale#getDefault()} and attempts
     * to fetch a translated variant of the input string from a built-in translation map.
     *
     * @param text the source (default) text in English
     * @return translated text for the current locale, or the original text if no translation is found
     */
    public static String translate(String text) {

        // Determine language of current locale:
        final String localeCode = Locale.getDefault().getLanguage();

        // Translations keyed by language code:
        final Map<String, String> map = new HashMap<>();

        // The default locale is read on every call, so a Locale.setDefault change shows up on the
        // next lookup. Only the language part is used: fr_FR and fr_CA both resolve to "fr", and
        // every Chinese locale shares the single "zh" entry. The map is built anew per call and
        // holds entries only for the one case that matches. Matching is exact and case-sensitive,
        // so "restore" or "Restore " reaches default. A null text throws NullPointerException
        // here, because switching on a null String does so.
        switch (text) {

            // Each case block puts the same 38 language codes. There is no "en" key, so an English
            // default locale gets the input back unchanged, and so does any locale whose language
            // is not listed here, such as "de".
            case "Application language":
                {
                    map.put("af", "Toepassingstaal");
                    map.put("am", "የትግበራ ቋንቋ");
                    // Entries for right-to-left languages such as "ar", "fa" and "iw" are stored
                    // as ordinary strings; how they are laid out on screen is left to whatever
                    // displays the returned text.
                    map.put("ar", "لغة التطبيق");
                    map.put("bg", "Език на приложението");
                    map.put("ca", "Llenguatge d'aplicació");
                    map.put("cs", "Jazyk aplikace");
                    map.put("da", "Applikationssprog");
                    map.put("el", "Γλώσσα εφαρμογής");
                    map.put("es", "Idioma de la aplicación");
                    map.put("et", "Rakenduse keel");
                    map.put("fa", "زبان برنامه");
                    map.put("fi", "Sovelluksen kieli");
                    map.put("fr", "Langue de l'application");
                    map.put("hr", "Jezik aplikacije");
                    // Indonesian is keyed as "in" and Hebrew further down as "iw", so these
                    // entries match only when Locale.getLanguage() reports exactly those codes.
                    map.put("in", "Bahasa aplikasi");
                    map.put("it", "Lingua dell'applicazione");
                    map.put("iw", "שפת היישום");
                    map.put("ja", "アプリケーション言語");
                    map.put("ko", "응용 언어");
                    map.put("lt", "Taikymo kalba");
                    map.put("lv", "Lietojumprogrammas valoda");
                    map.put("ms", "Bahasa aplikasi");
                    map.put("nl", "Toepassingstaal");
                    map.put("no", "Søknadsspråk");
                    map.put("pl", "Język aplikacji");
                    map.put("pt", "Idioma do aplicativo");
                    map.put("ro", "Limbajul aplicației");
                    map.put("ru", "Язык приложения");
                    map.put("sk", "Jazyk žiadosti");
                    map.put("sl", "Jezik aplikacije");
                    map.put("sr", "Језик апликације");
                    map.put("sv", "Applikationsspråk");
                    map.put("sw", "Lugha ya maombi");
                    map.put("th", "ภาษาของแอปพลิเคชัน");
                    map.put("tr", "Uygulama dili");
                    map.put("uk", "Мова програми");
                    map.put("zh", "應用語言");
                    map.put("zu", "Ulimi lokusebenza");
                    // The break ends the case. Without it, control would fall through, and the
                    // next block's puts would overwrite these entries, so "Application language"
                    // would come back with the "Restore" wording.
                    break;
                }
            case "Restore":
                {
                    map.put("af", "Om te herstel");
                    map.put("am", "ወደነበረበት ለመመለስ");
                    map.put("ar", "لاستعادة");
                    map.put("bg", "За възстановяване");
                    map.put("ca", "Per restaurar");
                    map.put("cs", "Obnovit");
                    map.put("da", "At gendanne");
                    map.put("el", "Για επαναφορά");
                    map.put("es", "Restaurar");
                    map.put("et", "Taastama");
                    map.put("fa", "بازگرداندن");
                    map.put("fi", "Palauta");
                    map.put("fr", "Restaurer");
                    map.put("hr", "Vratiti");
                    map.put("in", "Untuk mengembalikan");
                    map.put("it", "Ripristinare");
                    map.put("iw", "לשחזר");
                    map.put("ja", "復元するには");
                    map.put("ko", "복원하려면");
                    map.put("lt", "Atstatyti");
                    map.put("lv", "Atjaunot");
                    map.put("ms", "Untuk memulihkan");
                    map.put("nl", "Herstellen");
                    map.put("no", "Å gjenopprette");
                    map.put("pl", "Przywrócić");
                    map.put("pt", "Restaurar");
                    map.put("ro", "Pentru a restabili");
                    map.put("ru", "Для восстановления");
                    map.put("sk", "Obnoviť");
                    map.put("sl", "Obnoviti");
                    map.put("sr", "За враћање");
                    map.put("sv", "Att återställa");
                    map.put("sw", "Ili kurejesha");
                    map.put("th", "เพื่อคืนค่า");
                    map.put("tr", "Yenilemek");
                    map.put("uk", "Відновити");
                    map.put("zh", "恢復");
                    map.put("zu", "Ukubuyisela");
                    break;
                }
            // "Translate" and "Translated" are separate keys with separate tables. The switch does
            // no stemming or suffix removal, so each label form needs its own case.
            case "Translate":
                {
                    map.put("af", "Vertaal");
                    map.put("am", "መተርጎም");
                    map.put("ar", "ترجمة");
                    map.put("bg", "Превод");
                    map.put("ca", "Tradueix");
                    map.put("cs", "Přeložit");
                    map.put("da", "Oversætte");
                    map.put("el", "Μεταφράζω");
                    map.put("es", "Traducir");
                    map.put("et", "Tõlgi");
                    map.put("fa", "ترجمه کردن");
                    map.put("fi", "Kääntää");
                    map.put("fr", "Traduire");
                    map.put("hr", "Prevedi");
                    map.put("in", "Menterjemahkan");
                    map.put("it", "Tradurre");
                    map.put("iw", "תרגם");
                    map.put("ja", "翻訳する");
                    map.put("ko", "옮기다");
                    map.put("lt", "Išversti");
                    map.put("lv", "Tulkot");
                    map.put("ms", "Terjemahkan");
                    map.put("nl", "Vertalen");
                    map.put("no", "Oversette");
                    map.put("pl", "Tłumaczyć");
                    map.put("pt", "Traduzir");
                    map.put("ro", "Traduceți");
                    map.put("ru", "Переведите");
                    map.put("sk", "Preložiť");
                    map.put("sl", "Prevesti");
                    map.put("sr", "Превести");
                    map.put("sv", "Översätt");
                    map.put("sw", "Tafsiri");
                    map.put("th", "แปลภาษา");
                    map.put("tr", "Çevirmek");
                    map.put("uk", "Перекласти");
                    map.put("zh", "翻譯");
                    map.put("zu", "Humusha");
                    break;
                }
            // The key is the whole sentence, so the caller must pass exactly this text, with no
            // trailing period, for these entries to apply.
            case "Restart the application for effect":
                {
                    map.put("af", "Herbegin die aansoek vir effek");
                    map.put("am", "ለመተግበሪያው እንደገና ያስጀምሩ");
                    map.put("ar", "أعد تشغيل التطبيق للتأثير");
                    map.put("bg", "Рестартирайте приложението за ефект");
                    map.put("ca", "Reinicieu l'aplicació per obtenir efectes");
                    map.put("cs", "Restartujte aplikaci");
                    map.put("da", "Genstart applikationen for effekt");
                    map.put("el", "Επανεκκινήστε την εφαρμογή για εφέ");
                    map.put("es", "Reinicie la aplicación para que tenga efecto");
                    map.put("et", "Mõjumiseks taaskäivitage rakendus");
                    map.put("fa", "برنامه را برای اثر مجدداً راه اندازی کنید");
                    map.put("fi", "Käynnistä sovellus uudestaan");
                    map.put("fr", "Redémarrez l'application pour effet");
                    map.put("hr", "Ponovno pokrenite aplikaciju radi učinka");
                    map.put("in", "Mulai ulang aplikasi untuk efek");
                    map.put("it", "Riavvia l'applicazione per l'effetto");
                    map.put("iw", "הפעל מחדש את היישום לתוקף");
                    map.put("ja", "効果を得るためにアプリケーションを再起動します");
                    map.put("ko", "효과를 위해 응용 프로그램을 다시 시작하십시오.");
                    map.put("lt", "Norėdami iš naujo paleisti programą, paleiskite ją");
                    map.put("lv", "Lai iedarbinātu, restartējiet lietojumprogrammu");
                    map.put("ms", "Mulakan semula aplikasi untuk kesan");
                    map.put("nl", "Start de applicatie opnieuw voor effect");
                    map.put("no", "Start applikasjonen på nytt for effekt");
                    map.put("pl", "Uruchom ponownie aplikację, aby uzyskać efekt");
                    map.put("pt", "Reinicie o aplicativo para efeito");
                    map.put("ro", "Reporniți aplicația pentru efect");
                    map.put("ru", "Перезапустите приложение для эффекта");
                    map.put("sk", "Reštartujte aplikáciu, aby sa prejavila účinnosť");
                    map.put("sl", "Znova zaženite aplikacijo za učinek");
                    map.put("sr", "Поново покрените апликацију ради ефекта");
                    map.put("sv", "Starta om applikationen för effekt");
                    map.put("sw", "Anza upya programu ili ifanye kazi");
                    map.put("th", "รีสตาร์ทแอปพลิเคชันเพื่อให้ได้ผล");
                    map.put("tr", "Etkisi için uygulamayı yeniden başlatın");
                    map.put("uk", "Перезапустіть програму для ефекту");
                    map.put("zh", "重新啟動應用程序以生效");
                    map.put("zu", "Qala kabusha uhlelo lokusebenza ukuze usebenze");
                    break;
                }

            case "Translated":
                {
                    map.put("af", "Vertaal");
                    map.put("am", "ተተርጉሟል");
                    map.put("ar", "مترجم");
                    map.put("bg", "Преведено");
                    map.put("ca", "Traduït");
                    map.put("cs", "Přeloženo");
                    map.put("da", "Oversat");
                    map.put("el", "Μεταφρασμένο");
                    map.put("es", "Traducido");
                    map.put("et", "Tõlgitud");
                    map.put("fa", "ترجمه شده");
                    map.put("fi", "Käännetty");
                    map.put("fr", "Traduit");
                    map.put("hr", "Prevedeno");
                    map.put("in", "Diterjemahkan");
                    map.put("it", "Tradotto");
                    map.put("iw", "\u05de\u05b0\u05ea\u05d5\u05bc\u05e8\u05d2\u05b8\u05dd");
                    map.put("ja", "翻訳済み");
                    map.put("ko", "번역됨");
                    map.put("lt", "Išversta");
                    map.put("lv", "Tulkots");
                    map.put("ms", "Diterjemahkan");
                    map.put("nl", "Vertaald");
                    map.put("no", "Oversatt");
                    map.put("pl", "Przetłumaczony");
                    map.put("pt", "Traduzido");
                    map.put("ro", "Tradus");
                    map.put("ru", "Переведено");
                    map.put("sk", "Preložené");
                    map.put("sl", "Prevedeno");
                    map.put("sr", "Преведено");
                    map.put("sv", "Översatt");
                    map.put("sw", "Imetafsiriwa");
                    map.put("th", "แปลแล้ว");
                    map.put("tr", "Çevrildi");
                    map.put("uk", "Перекладено");
                    map.put("zh", "已翻譯");
                    map.put("zu", "Kuhunyushiwe");
                    break;
                }

            // A new label is added as another case with its own puts and a closing break, placed
            // before default.
            case "Copy the translation":
                {
                    map.put("af", "Kopieer die vertaling");
                    map.put("am", "ትርጉሙን ገልብጥ");
                    map.put("ar", "انسخ الترجمة");
                    map.put("bg", "Копирайте превода");
                    map.put("ca", "Copieu la traducció");
                    map.put("cs", "Zkopírujte překlad");
                    map.put("da", "Kopier oversættelsen");
                    map.put("el", "Αντιγράψτε τη μετάφραση");
                    map.put("es", "Copiar la traducción");
                    map.put("et", "Kopeeri tõlge");
                    map.put("fa", "ترجمه را کپی کنید");
                    map.put("fi", "Kopioi käännös");
                    map.put("fr", "Copiez la traduction");
                    map.put("hr", "Kopirajte prijevod");
                    map.put("in", "Salin terjemahannya");
                    map.put("it", "Copia la traduzione");
                    map.put("iw", "העתיקו את התרגום");
                    map.put("ja", "翻訳をコピーする");
                    map.put("ko", "번역 복사");
                    map.put("lt", "Nukopijuokite vertimą");
                    map.put("lv", "Kopēt tulkojumu");
                    map.put("ms", "Salin terjemahannya");
                    map.put("nl", "Kopieer de vertaling");
                    map.put("no", "Kopier oversettelsen");
                    map.put("pl", "Skopiuj tłumaczenie");
                    map.put("pt", "Copie a tradução");
                    map.put("ro", "Copiați traducerea");
                    map.put("ru", "Скопируйте перевод");
                    map.put("sk", "Skopírujte preklad");
                    map.put("sl", "Kopirajte prevod");
                    map.put("sr", "Копирајте превод");
                    map.put("sv", "Kopiera översättningen");
                    map.put("sw", "Nakili tafsiri");
                    map.put("th", "คัดลอกคำแปล");
                    map.put("tr", "Çeviriyi kopyalayın");
                    map.put("uk", "Скопіюйте переклад");
                    map.put("zh", "複製翻譯");
                    map.put("zu", "Kopisha ukuhumusha");
                    break;
                }


            // Text that matches no case leaves the map empty, so the lookup below misses and the
            // input is returned as is.
            default:
                break;
        }

        // A missing key and a key mapped to null both yield the input text, and on a hit the map
        // is read a second time for the value. Example: with default locale fr_FR and text
        // "Restore", localeCode is "fr" and the result is "Restaurer". With locale de_DE and the
        // same text, there is no "de" key and "Restore" is returned.
        return map.get(localeCode) == null ? text : map.get(localeCode);
    }


    /** @return hex запис на идентичния хеш код на обекта (а не на hashCode()). */
    public static final String identityHashHex(Object o) {
        // The value is formatted as unsigned hex with no leading zeros. An identity hash of 255
        // gives "ff", and a negative hash prints as eight hex digits. A null argument has identity
        // hash 0 and yields "0".
        return Integer.toHexString(System.identityHashCode(o));
    }

    /** @return низ, който описва обекта поне с неговия тип. Не се срива, ако toString() хвърли грешка. */
    public static final String safeToString(Continuation<?> described) {
        // For DispatchedContinuation instances toString() is called outside the try block, so an
        // exception thrown there reaches the caller.
        if (described instanceof DispatchedContinuation) return described.toString();

        // При грешка в toString() се връща само типът:
        Object toString;
        // A null argument fails the instanceof test above and reaches this block, where string
        // concatenation renders it as "null", giving "null@0".
        try {
            // Concatenation calls the object's toString(), which may throw; the identity hash
            // suffix itself comes from System.identityHashCode and does not run any method of the
            // object. Example: an object whose toString() returns "Job" and whose identity hash is
            // 0x1b6d3586 yields "Job@1b6d3586".
            toString = described + "@" + identityHashHex(described);
        } catch (Throwable tr) {
            // Catching Throwable also traps Errors, such as a StackOverflowError from a recursive
            // toString(). What is stored is whatever AppSettings.describeError returns, held in
            // the Object-typed variable.
            toString = AppSettings.describeError(tr);
        }
        // When NullChecks.nullCheck returns a non-null value for the built text, that text is
        // replaced by the runtime class name plus the identity hash, a form that does not invoke
        // toString(). For example, a class app.Job with identity hash 0x2a gives "app.Job@2a".
        if (NullChecks.nullCheck(toString) != null) toString = described.getClass().getName() + "@" + identityHashHex(described);
        // The variable is typed Object so that the catch branch can assign to it, which makes the
        // cast necessary; both the try branch and the replacement above store String values.
        return (String) toString;
    }

}
