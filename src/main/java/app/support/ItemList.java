/*
 * Builds a shared list of 703 LocaleEntry objects and hands it to callers; each entry pairs an
 * R.mipmap icon value, an English display name and a code in the resource-qualifier form language
 * or language-rREGION. getLocales fills the static LOCALES list whenever a call finds it empty. It
 * then walks every entry and stores, through setLocaleName, the result of
 * LanguageUtils.getLocaleName for that entry's name and code. Later calls skip both steps and
 * return the same list object, so all callers share one list and any one of them can change it.
 */
package app.support;

import com.fenribex.tool.R;

import app.model.LocaleEntry;

import java.util.ArrayList;

/**
 * The class holds no instance state. Everything lives in the static LOCALES field, so there is one
 * list per class loader, and its contents persist between calls and between callers for as long as
 * the class stays loaded.
 */
public class ItemList
{
    /**
     * The field is a raw, public ArrayList, so any code may read, add or remove elements directly;
     * final only pins the reference, not the contents. Its emptiness is the only signal getLocales
     * uses to decide whether to fill it. Code that clears it causes a full refill on the next
     * call. Code that adds anything before the first call makes getLocales skip the 703 built-in
     * entries entirely. Elements come out typed as Object.
     */
    public static final ArrayList LOCALES = new ArrayList<>();

    /**
     * Returns LOCALES itself rather than a copy, so a caller that sorts, filters or removes from
     * the result changes what every later caller sees. The first call does the heavy work: 703
     * constructor calls and 703 calls to LanguageUtils.getLocaleName. Every later call with a
     * non-empty list costs only the isEmpty check. The return type is raw, so callers must cast
     * elements to LocaleEntry themselves.
     */
    public static ArrayList getLocales()
    {
        // The fill and the naming pass both sit inside this check, so they run together or not at
        // all. Example: the first call sees size 0, adds 703 entries, names them and returns a
        // list of size 703; the second call sees 703 and goes straight to the return. If a caller
        // has emptied the list in between, the same 703 entries are built again as new objects,
        // and state set on the old objects is not carried over.
        if (LOCALES.isEmpty())
        {
            // Android resource locale qualifiers with their icon and display name
            LOCALES.add(new LocaleEntry(R.mipmap.af, "Afrikaans", "af"));
            // Regional codes join the language and an uppercase region with -r, the spelling used
            // for resource folder qualifiers such as values-af-rNA, not the af-NA form of a BCP 47
            // tag. The matching icon field lowercases the whole code and turns the hyphen into an
            // underscore, so af-rNA becomes af_rna. When adding a locale, keep both spellings in
            // step: a misspelled field fails to compile, but a field that points at another
            // locale's icon compiles and quietly shows the wrong picture.
            LOCALES.add(new LocaleEntry(R.mipmap.af_rna, "Afrikaans (Namibia)", "af-rNA"));
            // Within a language, the base code comes first and regional codes follow in order of
            // region, so af-rNA precedes af-rZA. The list is never sorted after filling, so this
            // insertion order is the order callers get.
            LOCALES.add(new LocaleEntry(R.mipmap.af_rza, "Afrikaans (South Africa)", "af-rZA"));
            // Three-letter language subtags such as agq follow the same pattern as two-letter
            // ones: agq-rCM maps to the field agq_rcm. Because the language part can be two or
            // three letters long, the region can only be located by the -r separator, not by a
            // fixed character offset.
            LOCALES.add(new LocaleEntry(R.mipmap.agq, "Aghem", "agq"));
            LOCALES.add(new LocaleEntry(R.mipmap.agq_rcm, "Aghem (Cameroon)", "agq-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.ak, "Akan", "ak"));
            LOCALES.add(new LocaleEntry(R.mipmap.ak_rgh, "Akan (Ghana)", "ak-rGH"));
            LOCALES.add(new LocaleEntry(R.mipmap.am, "Amharic", "am"));
            LOCALES.add(new LocaleEntry(R.mipmap.am_ret, "Amharic (Ethiopia)", "am-rET"));
            // Arabic is one of the larger blocks: the base entry plus 29 regional entries, 30 in
            // all. Regions are appended in character order of their codes, which is why the
            // numeric ar-r001 sits before ar-rAE. Digits come before uppercase letters in that
            // ordering.
            LOCALES.add(new LocaleEntry(R.mipmap.ar, "Arabic", "ar"));
            // Regions can also be three-digit UN M.49 area codes such as 001, so a region is not
            // always two letters. This entry passes R.mipmap.unknown rather than a field named
            // after its code. That same value is shared by every other entry that does so, which
            // means the icon value cannot tell entries apart; only the code distinguishes them.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Arabic (World)", "ar-r001"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rae, "Arabic (United Arab Emirates)", "ar-rAE"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rbh, "Arabic (Bahrain)", "ar-rBH"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rdj, "Arabic (Djibouti)", "ar-rDJ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rdz, "Arabic (Algeria)", "ar-rDZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_reg, "Arabic (Egypt)", "ar-rEG"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_reh, "Arabic (Western Sahara)", "ar-rEH"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rer, "Arabic (Eritrea)", "ar-rER"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_ril, "Arabic (Israel)", "ar-rIL"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_riq, "Arabic (Iraq)", "ar-rIQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rjo, "Arabic (Jordan)", "ar-rJO"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rkm, "Arabic (Comoros)", "ar-rKM"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rkw, "Arabic (Kuwait)", "ar-rKW"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rlb, "Arabic (Lebanon)", "ar-rLB"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rly, "Arabic (Libya)", "ar-rLY"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rma, "Arabic (Morocco)", "ar-rMA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rmr, "Arabic (Mauritania)", "ar-rMR"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rom, "Arabic (Oman)", "ar-rOM"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rps, "Arabic (Palestine)", "ar-rPS"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rqa, "Arabic (Qatar)", "ar-rQA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rsa, "Arabic (Saudi Arabia)", "ar-rSA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rsd, "Arabic (Sudan)", "ar-rSD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rso, "Arabic (Somalia)", "ar-rSO"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rss, "Arabic (South Sudan)", "ar-rSS"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rsy, "Arabic (Syria)", "ar-rSY"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rtd, "Arabic (Chad)", "ar-rTD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rtn, "Arabic (Tunisia)", "ar-rTN"));
            // XB is not an assigned country; the display name marks this entry as a pseudo-locale.
            // Like other codes without a dedicated icon field, it uses R.mipmap.unknown. It still
            // sorts by its region letters, between TN and YE, so the Arabic block stays in region
            // order.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Arabic (Pseudo-Bidi)", "ar-rXB"));
            LOCALES.add(new LocaleEntry(R.mipmap.ar_rye, "Arabic (Yemen)", "ar-rYE"));
            // The field for Assamese is named as, and the ones for Icelandic, Indonesian and Odia
            // further down are named is, in and or. None of these words is a Java keyword, so the
            // rule that the field name is the lowercased code holds for them too.
            LOCALES.add(new LocaleEntry(R.mipmap.as, "Assamese", "as"));
            LOCALES.add(new LocaleEntry(R.mipmap.as_rin, "Assamese (India)", "as-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.asa, "Asu", "asa"));
            LOCALES.add(new LocaleEntry(R.mipmap.asa_rtz, "Asu (Tanzania)", "asa-rTZ"));
            // The base Asturian entry uses R.mipmap.unknown while its regional entry ast-rES has
            // its own field ast_res, so a dedicated icon is decided per code, not per language.
            // The same split appears for ccp, ckb, ku, lrc, mzn, nds, yue and zgh. In each of
            // these the base entry falls back while a regional entry keeps a dedicated field.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Asturian", "ast"));
            LOCALES.add(new LocaleEntry(R.mipmap.ast_res, "Asturian (Spain)", "ast-rES"));
            LOCALES.add(new LocaleEntry(R.mipmap.az, "Azerbaijani", "az"));
            // The display name carries a script, Cyrillic, that the code az-rAZ does not: the -r
            // qualifier form has no slot for a script subtag. The script can therefore only be
            // read from the display name text, since the code holds nothing but language and
            // region.
            LOCALES.add(new LocaleEntry(R.mipmap.az_raz, "Azerbaijani (Cyrillic,Azerbaijan)", "az-rAZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.bas, "Basaa", "bas"));
            LOCALES.add(new LocaleEntry(R.mipmap.bas_rcm, "Basaa (Cameroon)", "bas-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.be, "Belarusian", "be"));
            LOCALES.add(new LocaleEntry(R.mipmap.be_rby, "Belarusian (Belarus)", "be-rBY"));
            LOCALES.add(new LocaleEntry(R.mipmap.bem, "Bemba", "bem"));
            LOCALES.add(new LocaleEntry(R.mipmap.bem_rzm, "Bemba (Zambia)", "bem-rZM"));
            LOCALES.add(new LocaleEntry(R.mipmap.bez, "Bena", "bez"));
            LOCALES.add(new LocaleEntry(R.mipmap.bez_rtz, "Bena (Tanzania)", "bez-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.bg, "Bulgarian", "bg"));
            LOCALES.add(new LocaleEntry(R.mipmap.bg_rbg, "Bulgarian (Bulgaria)", "bg-rBG"));
            LOCALES.add(new LocaleEntry(R.mipmap.bm, "Bambara", "bm"));
            LOCALES.add(new LocaleEntry(R.mipmap.bm_rml, "Bambara (Mali)", "bm-rML"));
            LOCALES.add(new LocaleEntry(R.mipmap.bn, "Bangla", "bn"));
            LOCALES.add(new LocaleEntry(R.mipmap.bn_rbd, "Bangla (Bangladesh)", "bn-rBD"));
            LOCALES.add(new LocaleEntry(R.mipmap.bn_rin, "Bangla (India)", "bn-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.bo, "Tibetan", "bo"));
            LOCALES.add(new LocaleEntry(R.mipmap.bo_rcn, "Tibetan (China)", "bo-rCN"));
            LOCALES.add(new LocaleEntry(R.mipmap.bo_rin, "Tibetan (India)", "bo-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.br, "Breton", "br"));
            LOCALES.add(new LocaleEntry(R.mipmap.br_rfr, "Breton (France)", "br-rFR"));
            LOCALES.add(new LocaleEntry(R.mipmap.brx, "Bodo", "brx"));
            LOCALES.add(new LocaleEntry(R.mipmap.brx_rin, "Bodo (India)", "brx-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.bs, "Bosnian", "bs"));
            // Script words inside the parentheses are joined to the region with a comma and no
            // space, as in Cyrillic,Bosnia & Herzegovina. This exact text is what the entry stores
            // as its name, and it is what the naming pass hands to LanguageUtils along with the
            // code.
            LOCALES.add(new LocaleEntry(R.mipmap.bs_rba, "Bosnian (Cyrillic,Bosnia & Herzegovina)", "bs-rBA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ca, "Catalan", "ca"));
            LOCALES.add(new LocaleEntry(R.mipmap.ca_rad, "Catalan (Andorra)", "ca-rAD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ca_res, "Catalan (Spain)", "ca-rES"));
            LOCALES.add(new LocaleEntry(R.mipmap.ca_rfr, "Catalan (France)", "ca-rFR"));
            LOCALES.add(new LocaleEntry(R.mipmap.ca_rit, "Catalan (Italy)", "ca-rIT"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Chakma", "ccp"));
            LOCALES.add(new LocaleEntry(R.mipmap.ccp_rbd, "Chakma (Bangladesh)", "ccp-rBD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ccp_rin, "Chakma (India)", "ccp-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ce, "Chechen", "ce"));
            LOCALES.add(new LocaleEntry(R.mipmap.ce_rru, "Chechen (Russia)", "ce-rRU"));
            LOCALES.add(new LocaleEntry(R.mipmap.cgg, "Chiga", "cgg"));
            LOCALES.add(new LocaleEntry(R.mipmap.cgg_rug, "Chiga (Uganda)", "cgg-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.chr, "Cherokee", "chr"));
            LOCALES.add(new LocaleEntry(R.mipmap.chr_rus, "Cherokee (United States)", "chr-rUS"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Central Kurdish", "ckb"));
            LOCALES.add(new LocaleEntry(R.mipmap.ckb_riq, "Central Kurdish (Iraq)", "ckb-rIQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ckb_rir, "Central Kurdish (Iran)", "ckb-rIR"));
            LOCALES.add(new LocaleEntry(R.mipmap.cs, "Czech", "cs"));
            LOCALES.add(new LocaleEntry(R.mipmap.cs_rcz, "Czech (Czechia)", "cs-rCZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.cy, "Welsh", "cy"));
            LOCALES.add(new LocaleEntry(R.mipmap.cy_rgb, "Welsh (United Kingdom)", "cy-rGB"));
            LOCALES.add(new LocaleEntry(R.mipmap.da, "Danish", "da"));
            LOCALES.add(new LocaleEntry(R.mipmap.da_rdk, "Danish (Denmark)", "da-rDK"));
            // A language can be listed under a region outside its main country, as Danish is here
            // under Greenland (GL). Each such pairing is its own entry with its own code and icon
            // field, here da_rgl.
            LOCALES.add(new LocaleEntry(R.mipmap.da_rgl, "Danish (Greenland)", "da-rGL"));
            LOCALES.add(new LocaleEntry(R.mipmap.dav, "Taita", "dav"));
            LOCALES.add(new LocaleEntry(R.mipmap.dav_rke, "Taita (Kenya)", "dav-rKE"));
            // German has the base entry plus seven regional ones, eight in all. When both a base
            // entry and regional entries exist, the list offers all of them: de for the language
            // alone and de-rDE for the language tied to Germany. Nothing in this method merges or
            // hides regional variants of a language.
            LOCALES.add(new LocaleEntry(R.mipmap.de, "German", "de"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rat, "German (Austria)", "de-rAT"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rbe, "German (Belgium)", "de-rBE"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rch, "German (Switzerland)", "de-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rde, "German (Germany)", "de-rDE"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rit, "German (Italy)", "de-rIT"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rli, "German (Liechtenstein)", "de-rLI"));
            LOCALES.add(new LocaleEntry(R.mipmap.de_rlu, "German (Luxembourg)", "de-rLU"));
            LOCALES.add(new LocaleEntry(R.mipmap.dje, "Zarma", "dje"));
            LOCALES.add(new LocaleEntry(R.mipmap.dje_rne, "Zarma (Niger)", "dje-rNE"));
            LOCALES.add(new LocaleEntry(R.mipmap.dsb, "Lower Sorbian", "dsb"));
            LOCALES.add(new LocaleEntry(R.mipmap.dsb_rde, "Lower Sorbian (Germany)", "dsb-rDE"));
            LOCALES.add(new LocaleEntry(R.mipmap.dua, "Duala", "dua"));
            LOCALES.add(new LocaleEntry(R.mipmap.dua_rcm, "Duala (Cameroon)", "dua-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.dyo, "Jola-Fonyi", "dyo"));
            LOCALES.add(new LocaleEntry(R.mipmap.dyo_rsn, "Jola-Fonyi (Senegal)", "dyo-rSN"));
            LOCALES.add(new LocaleEntry(R.mipmap.dz, "Dzongkha", "dz"));
            LOCALES.add(new LocaleEntry(R.mipmap.dz_rbt, "Dzongkha (Bhutan)", "dz-rBT"));
            LOCALES.add(new LocaleEntry(R.mipmap.ebu, "Embu", "ebu"));
            LOCALES.add(new LocaleEntry(R.mipmap.ebu_rke, "Embu (Kenya)", "ebu-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.ee, "Ewe", "ee"));
            LOCALES.add(new LocaleEntry(R.mipmap.ee_rgh, "Ewe (Ghana)", "ee-rGH"));
            LOCALES.add(new LocaleEntry(R.mipmap.ee_rtg, "Ewe (Togo)", "ee-rTG"));
            LOCALES.add(new LocaleEntry(R.mipmap.el, "Greek", "el"));
            LOCALES.add(new LocaleEntry(R.mipmap.el_rcy, "Greek (Cyprus)", "el-rCY"));
            LOCALES.add(new LocaleEntry(R.mipmap.el_rgr, "Greek (Greece)", "el-rGR"));
            // English forms the largest block, 106 entries from en to en-rZW, about one seventh of
            // the 703 total. Its position in the flat list is only implied by insertion order: for
            // example, en-rUS ends up at index 219. Any lookup of a specific locale should
            // therefore match on the code rather than rely on an index that shifts whenever an
            // earlier entry is added or removed.
            LOCALES.add(new LocaleEntry(R.mipmap.en, "English", "en"));
            // Two numeric regions follow the base entry, 001 and 150, and both use the shared
            // fallback icon. They precede en-rAG because digits sort before letters, which keeps
            // the block in character order.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "English (World)", "en-r001"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "English (Europe)", "en-r150"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rag, "English (Antigua & Barbuda)", "en-rAG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rai, "English (Anguilla)", "en-rAI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_ras, "English (American Samoa)", "en-rAS"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rat, "English (Austria)", "en-rAT"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rau, "English (Australia)", "en-rAU"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbb, "English (Barbados)", "en-rBB"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbe, "English (Belgium)", "en-rBE"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbi, "English (Burundi)", "en-rBI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbm, "English (Bermuda)", "en-rBM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbs, "English (Bahamas)", "en-rBS"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbw, "English (Botswana)", "en-rBW"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rbz, "English (Belize)", "en-rBZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rca, "English (Canada)", "en-rCA"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rcc, "English (Cocos (Keeling) Islands)", "en-rCC"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rch, "English (Switzerland)", "en-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rck, "English (Cook Islands)", "en-rCK"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rcm, "English (Cameroon)", "en-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rcx, "English (Christmas Island)", "en-rCX"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rcy, "English (Cyprus)", "en-rCY"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rde, "English (Germany)", "en-rDE"));
            // Diego Garcia (DG), Jersey (JE), Sint Maarten (SX) and the XA pseudo-locale are the
            // four lettered English regions with no dedicated icon field. All four use
            // R.mipmap.unknown, while neighbours such as en-rDK keep their own fields.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "English (Diego Garcia)", "en-rDG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rdk, "English (Denmark)", "en-rDK"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rdm, "English (Dominica)", "en-rDM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rer, "English (Eritrea)", "en-rER"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rfi, "English (Finland)", "en-rFI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rfj, "English (Fiji)", "en-rFJ"));
            // Display names may nest parentheses, as in English (Falkland Islands (Islas
            // Malvinas)). Splitting such a name at the first closing parenthesis would cut it
            // short. The same nesting appears in Cocos (Keeling) Islands, Macedonia (FYROM) and
            // Myanmar (Burma).
            LOCALES.add(new LocaleEntry(R.mipmap.en_rfk, "English (Falkland Islands (Islas Malvinas))", "en-rFK"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rfm, "English (Micronesia)", "en-rFM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgb, "English (United Kingdom)", "en-rGB"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgd, "English (Grenada)", "en-rGD"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgg, "English (Guernsey)", "en-rGG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgh, "English (Ghana)", "en-rGH"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgi, "English (Gibraltar)", "en-rGI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgm, "English (Gambia)", "en-rGM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgu, "English (Guam)", "en-rGU"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rgy, "English (Guyana)", "en-rGY"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rhk, "English (Hong Kong)", "en-rHK"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rie, "English (Ireland)", "en-rIE"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_ril, "English (Israel)", "en-rIL"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rim, "English (Isle of Man)", "en-rIM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rin, "English (India)", "en-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rio, "English (British Indian Ocean Territory)", "en-rIO"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "English (Jersey)", "en-rJE"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rjm, "English (Jamaica)", "en-rJM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rke, "English (Kenya)", "en-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rki, "English (Kiribati)", "en-rKI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rkn, "English (St. Kitts & Nevis)", "en-rKN"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rky, "English (Cayman Islands)", "en-rKY"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rlc, "English (St. Lucia)", "en-rLC"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rlr, "English (Liberia)", "en-rLR"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rls, "English (Lesotho)", "en-rLS"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmg, "English (Madagascar)", "en-rMG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmh, "English (Marshall Islands)", "en-rMH"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmo, "English (Macau)", "en-rMO"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmp, "English (Northern Mariana Islands)", "en-rMP"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rms, "English (Montserrat)", "en-rMS"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmt, "English (Malta)", "en-rMT"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmu, "English (Mauritius)", "en-rMU"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmw, "English (Malawi)", "en-rMW"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rmy, "English (Malaysia)", "en-rMY"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rna, "English (Namibia)", "en-rNA"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rnf, "English (Norfolk Island)", "en-rNF"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rng, "English (Nigeria)", "en-rNG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rnl, "English (Netherlands)", "en-rNL"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rnr, "English (Nauru)", "en-rNR"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rnu, "English (Niue)", "en-rNU"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rnz, "English (New Zealand)", "en-rNZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rpg, "English (Papua New Guinea)", "en-rPG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rph, "English (Philippines)", "en-rPH"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rpk, "English (Pakistan)", "en-rPK"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rpn, "English (Pitcairn Islands)", "en-rPN"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rpr, "English (Puerto Rico)", "en-rPR"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rpw, "English (Palau)", "en-rPW"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rrw, "English (Rwanda)", "en-rRW"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsb, "English (Solomon Islands)", "en-rSB"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsc, "English (Seychelles)", "en-rSC"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsd, "English (Sudan)", "en-rSD"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rse, "English (Sweden)", "en-rSE"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsg, "English (Singapore)", "en-rSG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsh, "English (St. Helena)", "en-rSH"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsi, "English (Slovenia)", "en-rSI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsl, "English (Sierra Leone)", "en-rSL"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rss, "English (South Sudan)", "en-rSS"));
            // The same region can appear under several languages; SX appears here under English
            // and later under Dutch. Neither has an icon field, so both entries show the same
            // fallback icon and differ only in name and code.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "English (Sint Maarten)", "en-rSX"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rsz, "English (Swaziland)", "en-rSZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rtc, "English (Turks & Caicos Islands)", "en-rTC"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rtk, "English (Tokelau)", "en-rTK"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rto, "English (Tonga)", "en-rTO"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rtt, "English (Trinidad & Tobago)", "en-rTT"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rtv, "English (Tuvalu)", "en-rTV"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rtz, "English (Tanzania)", "en-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rug, "English (Uganda)", "en-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rum, "English (U.S. Outlying Islands)", "en-rUM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rus, "English (United States)", "en-rUS"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rvc, "English (St. Vincent & Grenadines)", "en-rVC"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rvg, "English (British Virgin Islands)", "en-rVG"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rvi, "English (U.S. Virgin Islands)", "en-rVI"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rvu, "English (Vanuatu)", "en-rVU"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rws, "English (Samoa)", "en-rWS"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "English (Pseudo-Accents)", "en-rXA"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rza, "English (South Africa)", "en-rZA"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rzm, "English (Zambia)", "en-rZM"));
            LOCALES.add(new LocaleEntry(R.mipmap.en_rzw, "English (Zimbabwe)", "en-rZW"));
            // Esperanto has only a base entry and no regional ones, as does Fulah (ff) further
            // down. A language block can therefore be a single entry, and a base entry is not
            // always followed by regions.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Esperanto", "eo"));
            LOCALES.add(new LocaleEntry(R.mipmap.es, "Spanish", "es"));
            // 419 is a numeric area covering Latin America, so es-r419 overlaps many countries
            // listed individually below, such as es-rAR and es-rMX. The list keeps both the area
            // entry and the country entries side by side.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Spanish (Latin America)", "es-r419"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rar, "Spanish (Argentina)", "es-rAR"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rbo, "Spanish (Bolivia)", "es-rBO"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rbr, "Spanish (Brazil)", "es-rBR"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rbz, "Spanish (Belize)", "es-rBZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rcl, "Spanish (Chile)", "es-rCL"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rco, "Spanish (Colombia)", "es-rCO"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rcr, "Spanish (Costa Rica)", "es-rCR"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rcu, "Spanish (Cuba)", "es-rCU"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rdo, "Spanish (Dominican Republic)", "es-rDO"));
            // Ceuta & Melilla (EA) and the Canary Islands (IC) use specially reserved region codes
            // rather than ordinary country codes. Neither has an icon field, and both fall back to
            // R.mipmap.unknown.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Spanish (Ceuta & Melilla)", "es-rEA"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rec, "Spanish (Ecuador)", "es-rEC"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_res, "Spanish (Spain)", "es-rES"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rgq, "Spanish (Equatorial Guinea)", "es-rGQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rgt, "Spanish (Guatemala)", "es-rGT"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rhn, "Spanish (Honduras)", "es-rHN"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Spanish (Canary Islands)", "es-rIC"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rmx, "Spanish (Mexico)", "es-rMX"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rni, "Spanish (Nicaragua)", "es-rNI"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rpa, "Spanish (Panama)", "es-rPA"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rpe, "Spanish (Peru)", "es-rPE"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rph, "Spanish (Philippines)", "es-rPH"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rpr, "Spanish (Puerto Rico)", "es-rPR"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rpy, "Spanish (Paraguay)", "es-rPY"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rsv, "Spanish (El Salvador)", "es-rSV"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rus, "Spanish (United States)", "es-rUS"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_ruy, "Spanish (Uruguay)", "es-rUY"));
            LOCALES.add(new LocaleEntry(R.mipmap.es_rve, "Spanish (Venezuela)", "es-rVE"));
            LOCALES.add(new LocaleEntry(R.mipmap.et, "Estonian", "et"));
            LOCALES.add(new LocaleEntry(R.mipmap.et_ree, "Estonian (Estonia)", "et-rEE"));
            LOCALES.add(new LocaleEntry(R.mipmap.eu, "Basque", "eu"));
            LOCALES.add(new LocaleEntry(R.mipmap.eu_res, "Basque (Spain)", "eu-rES"));
            LOCALES.add(new LocaleEntry(R.mipmap.ewo, "Ewondo", "ewo"));
            LOCALES.add(new LocaleEntry(R.mipmap.ewo_rcm, "Ewondo (Cameroon)", "ewo-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.fa, "Persian", "fa"));
            LOCALES.add(new LocaleEntry(R.mipmap.fa_raf, "Persian (Afghanistan)", "fa-rAF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fa_rir, "Persian (Iran)", "fa-rIR"));
            LOCALES.add(new LocaleEntry(R.mipmap.ff, "Fulah", "ff"));
            LOCALES.add(new LocaleEntry(R.mipmap.fi, "Finnish", "fi"));
            LOCALES.add(new LocaleEntry(R.mipmap.fi_rfi, "Finnish (Finland)", "fi-rFI"));
            LOCALES.add(new LocaleEntry(R.mipmap.fil, "Filipino", "fil"));
            LOCALES.add(new LocaleEntry(R.mipmap.fil_rph, "Filipino (Philippines)", "fil-rPH"));
            LOCALES.add(new LocaleEntry(R.mipmap.fo, "Faroese", "fo"));
            LOCALES.add(new LocaleEntry(R.mipmap.fo_rdk, "Faroese (Denmark)", "fo-rDK"));
            LOCALES.add(new LocaleEntry(R.mipmap.fo_rfo, "Faroese (Faroe Islands)", "fo-rFO"));
            // French is the second largest block, with 47 entries from fr to fr-rYT. Its only two
            // entries without a dedicated icon field are St. Barthélemy (fr-rBL) and St. Martin
            // (fr-rMF).
            LOCALES.add(new LocaleEntry(R.mipmap.fr, "French", "fr"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rbe, "French (Belgium)", "fr-rBE"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rbf, "French (Burkina Faso)", "fr-rBF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rbi, "French (Burundi)", "fr-rBI"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rbj, "French (Benin)", "fr-rBJ"));
            // This and several other names contain non-ASCII characters such as é, å, ç and Å. The
            // source file must therefore be compiled with the same character encoding it is saved
            // in; otherwise these names come out garbled in the entries and in whatever
            // LanguageUtils receives.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "French (St. Barthélemy)", "fr-rBL"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rca, "French (Canada)", "fr-rCA"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rcd, "French (Congo - Kinshasa)", "fr-rCD"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rcf, "French (Central African Republic)", "fr-rCF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rcg, "French (Congo - Brazzaville)", "fr-rCG"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rch, "French (Switzerland)", "fr-rCH"));
            // The apostrophe in Côte d’Ivoire is the typographic right single quotation mark, not
            // the ASCII one. A search for the name typed with a plain apostrophe will not match
            // this entry.
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rci, "French (Côte d’Ivoire)", "fr-rCI"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rcm, "French (Cameroon)", "fr-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rdj, "French (Djibouti)", "fr-rDJ"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rdz, "French (Algeria)", "fr-rDZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rfr, "French (France)", "fr-rFR"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rga, "French (Gabon)", "fr-rGA"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rgf, "French (French Guiana)", "fr-rGF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rgn, "French (Guinea)", "fr-rGN"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rgp, "French (Guadeloupe)", "fr-rGP"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rgq, "French (Equatorial Guinea)", "fr-rGQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rht, "French (Haiti)", "fr-rHT"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rkm, "French (Comoros)", "fr-rKM"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rlu, "French (Luxembourg)", "fr-rLU"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rma, "French (Morocco)", "fr-rMA"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rmc, "French (Monaco)", "fr-rMC"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "French (St. Martin)", "fr-rMF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rmg, "French (Madagascar)", "fr-rMG"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rml, "French (Mali)", "fr-rML"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rmq, "French (Martinique)", "fr-rMQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rmr, "French (Mauritania)", "fr-rMR"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rmu, "French (Mauritius)", "fr-rMU"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rnc, "French (New Caledonia)", "fr-rNC"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rne, "French (Niger)", "fr-rNE"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rpf, "French (French Polynesia)", "fr-rPF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rpm, "French (St. Pierre & Miquelon)", "fr-rPM"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rre, "French (Réunion)", "fr-rRE"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rrw, "French (Rwanda)", "fr-rRW"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rsc, "French (Seychelles)", "fr-rSC"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rsn, "French (Senegal)", "fr-rSN"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rsy, "French (Syria)", "fr-rSY"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rtd, "French (Chad)", "fr-rTD"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rtg, "French (Togo)", "fr-rTG"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rtn, "French (Tunisia)", "fr-rTN"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rvu, "French (Vanuatu)", "fr-rVU"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_rwf, "French (Wallis & Futuna)", "fr-rWF"));
            LOCALES.add(new LocaleEntry(R.mipmap.fr_ryt, "French (Mayotte)", "fr-rYT"));
            LOCALES.add(new LocaleEntry(R.mipmap.fur, "Friulian", "fur"));
            LOCALES.add(new LocaleEntry(R.mipmap.fur_rit, "Friulian (Italy)", "fur-rIT"));
            LOCALES.add(new LocaleEntry(R.mipmap.fy, "Western Frisian", "fy"));
            LOCALES.add(new LocaleEntry(R.mipmap.fy_rnl, "Western Frisian (Netherlands)", "fy-rNL"));
            LOCALES.add(new LocaleEntry(R.mipmap.ga, "Irish", "ga"));
            LOCALES.add(new LocaleEntry(R.mipmap.ga_rie, "Irish (Ireland)", "ga-rIE"));
            LOCALES.add(new LocaleEntry(R.mipmap.gd, "Scottish Gaelic", "gd"));
            LOCALES.add(new LocaleEntry(R.mipmap.gd_rgb, "Scottish Gaelic (United Kingdom)", "gd-rGB"));
            LOCALES.add(new LocaleEntry(R.mipmap.gl, "Galician", "gl"));
            LOCALES.add(new LocaleEntry(R.mipmap.gl_res, "Galician (Spain)", "gl-rES"));
            LOCALES.add(new LocaleEntry(R.mipmap.gsw, "Swiss German", "gsw"));
            LOCALES.add(new LocaleEntry(R.mipmap.gsw_rch, "Swiss German (Switzerland)", "gsw-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.gsw_rfr, "Swiss German (France)", "gsw-rFR"));
            LOCALES.add(new LocaleEntry(R.mipmap.gsw_rli, "Swiss German (Liechtenstein)", "gsw-rLI"));
            LOCALES.add(new LocaleEntry(R.mipmap.gu, "Gujarati", "gu"));
            LOCALES.add(new LocaleEntry(R.mipmap.gu_rin, "Gujarati (India)", "gu-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.guz, "Gusii", "guz"));
            LOCALES.add(new LocaleEntry(R.mipmap.guz_rke, "Gusii (Kenya)", "guz-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.gv, "Manx", "gv"));
            LOCALES.add(new LocaleEntry(R.mipmap.gv_rim, "Manx (Isle of Man)", "gv-rIM"));
            LOCALES.add(new LocaleEntry(R.mipmap.ha, "Hausa", "ha"));
            LOCALES.add(new LocaleEntry(R.mipmap.ha_rgh, "Hausa (Ghana)", "ha-rGH"));
            LOCALES.add(new LocaleEntry(R.mipmap.ha_rne, "Hausa (Niger)", "ha-rNE"));
            LOCALES.add(new LocaleEntry(R.mipmap.ha_rng, "Hausa (Nigeria)", "ha-rNG"));
            LOCALES.add(new LocaleEntry(R.mipmap.haw, "Hawaiian", "haw"));
            LOCALES.add(new LocaleEntry(R.mipmap.haw_rus, "Hawaiian (United States)", "haw-rUS"));
            // Hebrew is listed with the code iw and the field iw, placed between Hawaiian and
            // Hindi, where the ISO 639-1 code he would sort. The block order follows he while the
            // stored code keeps the older form iw. Any comparison with values spelled he must map
            // between the two.
            LOCALES.add(new LocaleEntry(R.mipmap.iw, "Hebrew", "iw"));
            LOCALES.add(new LocaleEntry(R.mipmap.iw_ril, "Hebrew (Israel)", "iw-rIL"));
            LOCALES.add(new LocaleEntry(R.mipmap.hi, "Hindi", "hi"));
            LOCALES.add(new LocaleEntry(R.mipmap.hi_rin, "Hindi (India)", "hi-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.hr, "Croatian", "hr"));
            LOCALES.add(new LocaleEntry(R.mipmap.hr_rba, "Croatian (Bosnia & Herzegovina)", "hr-rBA"));
            LOCALES.add(new LocaleEntry(R.mipmap.hr_rhr, "Croatian (Croatia)", "hr-rHR"));
            LOCALES.add(new LocaleEntry(R.mipmap.hsb, "Upper Sorbian", "hsb"));
            LOCALES.add(new LocaleEntry(R.mipmap.hsb_rde, "Upper Sorbian (Germany)", "hsb-rDE"));
            LOCALES.add(new LocaleEntry(R.mipmap.hu, "Hungarian", "hu"));
            LOCALES.add(new LocaleEntry(R.mipmap.hu_rhu, "Hungarian (Hungary)", "hu-rHU"));
            LOCALES.add(new LocaleEntry(R.mipmap.hy, "Armenian", "hy"));
            LOCALES.add(new LocaleEntry(R.mipmap.hy_ram, "Armenian (Armenia)", "hy-rAM"));
            // Interlingua has no icon field for either its base entry or its only regional entry,
            // ia-r001. Every entry for this language therefore shows the fallback icon.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Interlingua", "ia"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Interlingua (World)", "ia-r001"));
            // Indonesian uses the older code in and sits between Interlingua and Igbo, where id
            // would sort. By stored codes the run ia, in, ig looks out of order, but it matches
            // the order of the newer codes.
            LOCALES.add(new LocaleEntry(R.mipmap.in, "Indonesian", "in"));
            LOCALES.add(new LocaleEntry(R.mipmap.in_rid, "Indonesian (Indonesia)", "in-rID"));
            LOCALES.add(new LocaleEntry(R.mipmap.ig, "Igbo", "ig"));
            LOCALES.add(new LocaleEntry(R.mipmap.ig_rng, "Igbo (Nigeria)", "ig-rNG"));
            LOCALES.add(new LocaleEntry(R.mipmap.ii, "Sichuan Yi", "ii"));
            LOCALES.add(new LocaleEntry(R.mipmap.ii_rcn, "Sichuan Yi (China)", "ii-rCN"));
            LOCALES.add(new LocaleEntry(R.mipmap.is, "Icelandic", "is"));
            LOCALES.add(new LocaleEntry(R.mipmap.is_ris, "Icelandic (Iceland)", "is-rIS"));
            LOCALES.add(new LocaleEntry(R.mipmap.it, "Italian", "it"));
            LOCALES.add(new LocaleEntry(R.mipmap.it_rch, "Italian (Switzerland)", "it-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.it_rit, "Italian (Italy)", "it-rIT"));
            LOCALES.add(new LocaleEntry(R.mipmap.it_rsm, "Italian (San Marino)", "it-rSM"));
            LOCALES.add(new LocaleEntry(R.mipmap.it_rva, "Italian (Vatican City)", "it-rVA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ja, "Japanese", "ja"));
            LOCALES.add(new LocaleEntry(R.mipmap.ja_rjp, "Japanese (Japan)", "ja-rJP"));
            LOCALES.add(new LocaleEntry(R.mipmap.jgo, "Ngomba", "jgo"));
            LOCALES.add(new LocaleEntry(R.mipmap.jgo_rcm, "Ngomba (Cameroon)", "jgo-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.jmc, "Machame", "jmc"));
            LOCALES.add(new LocaleEntry(R.mipmap.jmc_rtz, "Machame (Tanzania)", "jmc-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.jv, "Javanese", "jv"));
            LOCALES.add(new LocaleEntry(R.mipmap.jv_rid, "Javanese (Indonesia)", "jv-rID"));
            LOCALES.add(new LocaleEntry(R.mipmap.ka, "Georgian", "ka"));
            LOCALES.add(new LocaleEntry(R.mipmap.ka_rge, "Georgian (Georgia)", "ka-rGE"));
            LOCALES.add(new LocaleEntry(R.mipmap.kab, "Kabyle", "kab"));
            LOCALES.add(new LocaleEntry(R.mipmap.kab_rdz, "Kabyle (Algeria)", "kab-rDZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.kam, "Kamba", "kam"));
            LOCALES.add(new LocaleEntry(R.mipmap.kam_rke, "Kamba (Kenya)", "kam-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.kde, "Makonde", "kde"));
            LOCALES.add(new LocaleEntry(R.mipmap.kde_rtz, "Makonde (Tanzania)", "kde-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.kea, "Kabuverdianu", "kea"));
            LOCALES.add(new LocaleEntry(R.mipmap.kea_rcv, "Kabuverdianu (Cape Verde)", "kea-rCV"));
            LOCALES.add(new LocaleEntry(R.mipmap.khq, "Koyra Chiini", "khq"));
            LOCALES.add(new LocaleEntry(R.mipmap.khq_rml, "Koyra Chiini (Mali)", "khq-rML"));
            LOCALES.add(new LocaleEntry(R.mipmap.ki, "Kikuyu", "ki"));
            LOCALES.add(new LocaleEntry(R.mipmap.ki_rke, "Kikuyu (Kenya)", "ki-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.kk, "Kazakh", "kk"));
            LOCALES.add(new LocaleEntry(R.mipmap.kk_rkz, "Kazakh (Kazakhstan)", "kk-rKZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.kkj, "Kako", "kkj"));
            LOCALES.add(new LocaleEntry(R.mipmap.kkj_rcm, "Kako (Cameroon)", "kkj-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.kl, "Kalaallisut", "kl"));
            LOCALES.add(new LocaleEntry(R.mipmap.kl_rgl, "Kalaallisut (Greenland)", "kl-rGL"));
            LOCALES.add(new LocaleEntry(R.mipmap.kln, "Kalenjin", "kln"));
            LOCALES.add(new LocaleEntry(R.mipmap.kln_rke, "Kalenjin (Kenya)", "kln-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.km, "Khmer", "km"));
            LOCALES.add(new LocaleEntry(R.mipmap.km_rkh, "Khmer (Cambodia)", "km-rKH"));
            LOCALES.add(new LocaleEntry(R.mipmap.kn, "Kannada", "kn"));
            LOCALES.add(new LocaleEntry(R.mipmap.kn_rin, "Kannada (India)", "kn-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ko, "Korean", "ko"));
            LOCALES.add(new LocaleEntry(R.mipmap.ko_rkp, "Korean (North Korea)", "ko-rKP"));
            LOCALES.add(new LocaleEntry(R.mipmap.ko_rkr, "Korean (South Korea)", "ko-rKR"));
            LOCALES.add(new LocaleEntry(R.mipmap.kok, "Konkani", "kok"));
            LOCALES.add(new LocaleEntry(R.mipmap.kok_rin, "Konkani (India)", "kok-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ks, "Kashmiri", "ks"));
            LOCALES.add(new LocaleEntry(R.mipmap.ks_rin, "Kashmiri (India)", "ks-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ksb, "Shambala", "ksb"));
            LOCALES.add(new LocaleEntry(R.mipmap.ksb_rtz, "Shambala (Tanzania)", "ksb-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ksf, "Bafia", "ksf"));
            LOCALES.add(new LocaleEntry(R.mipmap.ksf_rcm, "Bafia (Cameroon)", "ksf-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.ksh, "Colognian", "ksh"));
            LOCALES.add(new LocaleEntry(R.mipmap.ksh_rde, "Colognian (Germany)", "ksh-rDE"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Kurdish", "ku"));
            LOCALES.add(new LocaleEntry(R.mipmap.ku_rtr, "Kurdish (Turkey)", "ku-rTR"));
            LOCALES.add(new LocaleEntry(R.mipmap.kw, "Cornish", "kw"));
            LOCALES.add(new LocaleEntry(R.mipmap.kw_rgb, "Cornish (United Kingdom)", "kw-rGB"));
            LOCALES.add(new LocaleEntry(R.mipmap.ky, "Kyrgyz", "ky"));
            LOCALES.add(new LocaleEntry(R.mipmap.ky_rkg, "Kyrgyz (Kyrgyzstan)", "ky-rKG"));
            LOCALES.add(new LocaleEntry(R.mipmap.lag, "Langi", "lag"));
            LOCALES.add(new LocaleEntry(R.mipmap.lag_rtz, "Langi (Tanzania)", "lag-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.lb, "Luxembourgish", "lb"));
            LOCALES.add(new LocaleEntry(R.mipmap.lb_rlu, "Luxembourgish (Luxembourg)", "lb-rLU"));
            LOCALES.add(new LocaleEntry(R.mipmap.lg, "Ganda", "lg"));
            LOCALES.add(new LocaleEntry(R.mipmap.lg_rug, "Ganda (Uganda)", "lg-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.lkt, "Lakota", "lkt"));
            LOCALES.add(new LocaleEntry(R.mipmap.lkt_rus, "Lakota (United States)", "lkt-rUS"));
            LOCALES.add(new LocaleEntry(R.mipmap.ln, "Lingala", "ln"));
            LOCALES.add(new LocaleEntry(R.mipmap.ln_rao, "Lingala (Angola)", "ln-rAO"));
            LOCALES.add(new LocaleEntry(R.mipmap.ln_rcd, "Lingala (Congo - Kinshasa)", "ln-rCD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ln_rcf, "Lingala (Central African Republic)", "ln-rCF"));
            LOCALES.add(new LocaleEntry(R.mipmap.ln_rcg, "Lingala (Congo - Brazzaville)", "ln-rCG"));
            LOCALES.add(new LocaleEntry(R.mipmap.lo, "Lao", "lo"));
            LOCALES.add(new LocaleEntry(R.mipmap.lo_rla, "Lao (Laos)", "lo-rLA"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Northern Luri", "lrc"));
            LOCALES.add(new LocaleEntry(R.mipmap.lrc_riq, "Northern Luri (Iraq)", "lrc-rIQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.lrc_rir, "Northern Luri (Iran)", "lrc-rIR"));
            LOCALES.add(new LocaleEntry(R.mipmap.lt, "Lithuanian", "lt"));
            LOCALES.add(new LocaleEntry(R.mipmap.lt_rlt, "Lithuanian (Lithuania)", "lt-rLT"));
            LOCALES.add(new LocaleEntry(R.mipmap.lu, "Luba-Katanga", "lu"));
            LOCALES.add(new LocaleEntry(R.mipmap.lu_rcd, "Luba-Katanga (Congo - Kinshasa)", "lu-rCD"));
            LOCALES.add(new LocaleEntry(R.mipmap.luo, "Luo", "luo"));
            LOCALES.add(new LocaleEntry(R.mipmap.luo_rke, "Luo (Kenya)", "luo-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.luy, "Luyia", "luy"));
            LOCALES.add(new LocaleEntry(R.mipmap.luy_rke, "Luyia (Kenya)", "luy-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.lv, "Latvian", "lv"));
            LOCALES.add(new LocaleEntry(R.mipmap.lv_rlv, "Latvian (Latvia)", "lv-rLV"));
            LOCALES.add(new LocaleEntry(R.mipmap.mas, "Masai", "mas"));
            LOCALES.add(new LocaleEntry(R.mipmap.mas_rke, "Masai (Kenya)", "mas-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.mas_rtz, "Masai (Tanzania)", "mas-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.mer, "Meru", "mer"));
            LOCALES.add(new LocaleEntry(R.mipmap.mer_rke, "Meru (Kenya)", "mer-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.mfe, "Morisyen", "mfe"));
            LOCALES.add(new LocaleEntry(R.mipmap.mfe_rmu, "Morisyen (Mauritius)", "mfe-rMU"));
            LOCALES.add(new LocaleEntry(R.mipmap.mg, "Malagasy", "mg"));
            LOCALES.add(new LocaleEntry(R.mipmap.mg_rmg, "Malagasy (Madagascar)", "mg-rMG"));
            LOCALES.add(new LocaleEntry(R.mipmap.mgh, "Makhuwa-Meetto", "mgh"));
            LOCALES.add(new LocaleEntry(R.mipmap.mgh_rmz, "Makhuwa-Meetto (Mozambique)", "mgh-rMZ"));
            // The name contains the modifier letter ʼ rather than an ASCII apostrophe. Text
            // searches for Meta' typed with a plain apostrophe will not find it.
            LOCALES.add(new LocaleEntry(R.mipmap.mgo, "Metaʼ", "mgo"));
            LOCALES.add(new LocaleEntry(R.mipmap.mgo_rcm, "Metaʼ (Cameroon)", "mgo-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.mi, "Maori", "mi"));
            LOCALES.add(new LocaleEntry(R.mipmap.mi_rnz, "Maori (New Zealand)", "mi-rNZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.mk, "Macedonian", "mk"));
            // The region name Macedonia (FYROM) is another nested-parenthesis case, and the same
            // wording recurs for sq-rMK. Both are fixed strings here and change only if these
            // literals are edited.
            LOCALES.add(new LocaleEntry(R.mipmap.mk_rmk, "Macedonian (Macedonia (FYROM))", "mk-rMK"));
            LOCALES.add(new LocaleEntry(R.mipmap.ml, "Malayalam", "ml"));
            LOCALES.add(new LocaleEntry(R.mipmap.ml_rin, "Malayalam (India)", "ml-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.mn, "Mongolian", "mn"));
            LOCALES.add(new LocaleEntry(R.mipmap.mn_rmn, "Mongolian (Mongolia)", "mn-rMN"));
            LOCALES.add(new LocaleEntry(R.mipmap.mr, "Marathi", "mr"));
            LOCALES.add(new LocaleEntry(R.mipmap.mr_rin, "Marathi (India)", "mr-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ms, "Malay", "ms"));
            LOCALES.add(new LocaleEntry(R.mipmap.ms_rbn, "Malay (Brunei)", "ms-rBN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ms_rmy, "Malay (Malaysia)", "ms-rMY"));
            LOCALES.add(new LocaleEntry(R.mipmap.ms_rsg, "Malay (Singapore)", "ms-rSG"));
            LOCALES.add(new LocaleEntry(R.mipmap.mt, "Maltese", "mt"));
            LOCALES.add(new LocaleEntry(R.mipmap.mt_rmt, "Maltese (Malta)", "mt-rMT"));
            LOCALES.add(new LocaleEntry(R.mipmap.mua, "Mundang", "mua"));
            LOCALES.add(new LocaleEntry(R.mipmap.mua_rcm, "Mundang (Cameroon)", "mua-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.my, "Burmese", "my"));
            LOCALES.add(new LocaleEntry(R.mipmap.my_rmm, "Burmese (Myanmar (Burma))", "my-rMM"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Mazanderani", "mzn"));
            LOCALES.add(new LocaleEntry(R.mipmap.mzn_rir, "Mazanderani (Iran)", "mzn-rIR"));
            LOCALES.add(new LocaleEntry(R.mipmap.naq, "Nama", "naq"));
            LOCALES.add(new LocaleEntry(R.mipmap.naq_rna, "Nama (Namibia)", "naq-rNA"));
            // Norwegian appears as two separate language blocks with their own codes, nb and nn,
            // and nothing links them. Bokmål contains å, one more character that depends on the
            // source encoding being read correctly.
            LOCALES.add(new LocaleEntry(R.mipmap.nb, "Norwegian Bokmål", "nb"));
            LOCALES.add(new LocaleEntry(R.mipmap.nb_rno, "Norwegian Bokmål (Norway)", "nb-rNO"));
            LOCALES.add(new LocaleEntry(R.mipmap.nb_rsj, "Norwegian Bokmål (Svalbard & Jan Mayen)", "nb-rSJ"));
            LOCALES.add(new LocaleEntry(R.mipmap.nd, "North Ndebele", "nd"));
            LOCALES.add(new LocaleEntry(R.mipmap.nd_rzw, "North Ndebele (Zimbabwe)", "nd-rZW"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Low German", "nds"));
            LOCALES.add(new LocaleEntry(R.mipmap.nds_rde, "Low German (Germany)", "nds-rDE"));
            LOCALES.add(new LocaleEntry(R.mipmap.nds_rnl, "Low German (Netherlands)", "nds-rNL"));
            LOCALES.add(new LocaleEntry(R.mipmap.ne, "Nepali", "ne"));
            LOCALES.add(new LocaleEntry(R.mipmap.ne_rin, "Nepali (India)", "ne-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ne_rnp, "Nepali (Nepal)", "ne-rNP"));
            LOCALES.add(new LocaleEntry(R.mipmap.nl, "Dutch", "nl"));
            LOCALES.add(new LocaleEntry(R.mipmap.nl_raw, "Dutch (Aruba)", "nl-rAW"));
            LOCALES.add(new LocaleEntry(R.mipmap.nl_rbe, "Dutch (Belgium)", "nl-rBE"));
            // Caribbean Netherlands (BQ), Curaçao (CW) and Sint Maarten (SX) are the three Dutch
            // regions without an icon field. Aruba, Belgium, the Netherlands and Suriname keep
            // their own fields.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Dutch (Caribbean Netherlands)", "nl-rBQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Dutch (Curaçao)", "nl-rCW"));
            LOCALES.add(new LocaleEntry(R.mipmap.nl_rnl, "Dutch (Netherlands)", "nl-rNL"));
            LOCALES.add(new LocaleEntry(R.mipmap.nl_rsr, "Dutch (Suriname)", "nl-rSR"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Dutch (Sint Maarten)", "nl-rSX"));
            LOCALES.add(new LocaleEntry(R.mipmap.nmg, "Kwasio", "nmg"));
            LOCALES.add(new LocaleEntry(R.mipmap.nmg_rcm, "Kwasio (Cameroon)", "nmg-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.nn, "Norwegian Nynorsk", "nn"));
            LOCALES.add(new LocaleEntry(R.mipmap.nn_rno, "Norwegian Nynorsk (Norway)", "nn-rNO"));
            LOCALES.add(new LocaleEntry(R.mipmap.nnh, "Ngiemboon", "nnh"));
            LOCALES.add(new LocaleEntry(R.mipmap.nnh_rcm, "Ngiemboon (Cameroon)", "nnh-rCM"));
            LOCALES.add(new LocaleEntry(R.mipmap.nus, "Nuer", "nus"));
            LOCALES.add(new LocaleEntry(R.mipmap.nus_rss, "Nuer (South Sudan)", "nus-rSS"));
            LOCALES.add(new LocaleEntry(R.mipmap.nyn, "Nyankole", "nyn"));
            LOCALES.add(new LocaleEntry(R.mipmap.nyn_rug, "Nyankole (Uganda)", "nyn-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.om, "Oromo", "om"));
            LOCALES.add(new LocaleEntry(R.mipmap.om_ret, "Oromo (Ethiopia)", "om-rET"));
            LOCALES.add(new LocaleEntry(R.mipmap.om_rke, "Oromo (Kenya)", "om-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.or, "Odia", "or"));
            LOCALES.add(new LocaleEntry(R.mipmap.or_rin, "Odia (India)", "or-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.os, "Ossetic", "os"));
            LOCALES.add(new LocaleEntry(R.mipmap.os_rge, "Ossetic (Georgia)", "os-rGE"));
            LOCALES.add(new LocaleEntry(R.mipmap.os_rru, "Ossetic (Russia)", "os-rRU"));
            LOCALES.add(new LocaleEntry(R.mipmap.pa, "Punjabi", "pa"));
            // Punjabi breaks the region order inside a block: PK comes before IN. The two names
            // also carry different scripts, Arabic for Pakistan and Gurmukhi for India. Nothing
            // sorts the list, so this insertion order reaches callers unchanged.
            LOCALES.add(new LocaleEntry(R.mipmap.pa_rpk, "Punjabi (Arabic,Pakistan)", "pa-rPK"));
            LOCALES.add(new LocaleEntry(R.mipmap.pa_rin, "Punjabi (Gurmukhi,India)", "pa-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.pl, "Polish", "pl"));
            LOCALES.add(new LocaleEntry(R.mipmap.pl_rpl, "Polish (Poland)", "pl-rPL"));
            LOCALES.add(new LocaleEntry(R.mipmap.ps, "Pashto", "ps"));
            LOCALES.add(new LocaleEntry(R.mipmap.ps_raf, "Pashto (Afghanistan)", "ps-rAF"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt, "Portuguese", "pt"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rao, "Portuguese (Angola)", "pt-rAO"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rbr, "Portuguese (Brazil)", "pt-rBR"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rch, "Portuguese (Switzerland)", "pt-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rcv, "Portuguese (Cape Verde)", "pt-rCV"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rgq, "Portuguese (Equatorial Guinea)", "pt-rGQ"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rgw, "Portuguese (Guinea-Bissau)", "pt-rGW"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rlu, "Portuguese (Luxembourg)", "pt-rLU"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rmo, "Portuguese (Macau)", "pt-rMO"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rmz, "Portuguese (Mozambique)", "pt-rMZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rpt, "Portuguese (Portugal)", "pt-rPT"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rst, "Portuguese (São Tomé & Príncipe)", "pt-rST"));
            LOCALES.add(new LocaleEntry(R.mipmap.pt_rtl, "Portuguese (Timor-Leste)", "pt-rTL"));
            LOCALES.add(new LocaleEntry(R.mipmap.qu, "Quechua", "qu"));
            LOCALES.add(new LocaleEntry(R.mipmap.qu_rbo, "Quechua (Bolivia)", "qu-rBO"));
            LOCALES.add(new LocaleEntry(R.mipmap.qu_rec, "Quechua (Ecuador)", "qu-rEC"));
            LOCALES.add(new LocaleEntry(R.mipmap.qu_rpe, "Quechua (Peru)", "qu-rPE"));
            LOCALES.add(new LocaleEntry(R.mipmap.rm, "Romansh", "rm"));
            LOCALES.add(new LocaleEntry(R.mipmap.rm_rch, "Romansh (Switzerland)", "rm-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.rn, "Rundi", "rn"));
            LOCALES.add(new LocaleEntry(R.mipmap.rn_rbi, "Rundi (Burundi)", "rn-rBI"));
            LOCALES.add(new LocaleEntry(R.mipmap.ro, "Romanian", "ro"));
            LOCALES.add(new LocaleEntry(R.mipmap.ro_rmd, "Romanian (Moldova)", "ro-rMD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ro_rro, "Romanian (Romania)", "ro-rRO"));
            LOCALES.add(new LocaleEntry(R.mipmap.rof, "Rombo", "rof"));
            LOCALES.add(new LocaleEntry(R.mipmap.rof_rtz, "Rombo (Tanzania)", "rof-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru, "Russian", "ru"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru_rby, "Russian (Belarus)", "ru-rBY"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru_rkg, "Russian (Kyrgyzstan)", "ru-rKG"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru_rkz, "Russian (Kazakhstan)", "ru-rKZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru_rmd, "Russian (Moldova)", "ru-rMD"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru_rru, "Russian (Russia)", "ru-rRU"));
            LOCALES.add(new LocaleEntry(R.mipmap.ru_rua, "Russian (Ukraine)", "ru-rUA"));
            LOCALES.add(new LocaleEntry(R.mipmap.rw, "Kinyarwanda", "rw"));
            LOCALES.add(new LocaleEntry(R.mipmap.rw_rrw, "Kinyarwanda (Rwanda)", "rw-rRW"));
            LOCALES.add(new LocaleEntry(R.mipmap.rwk, "Rwa", "rwk"));
            LOCALES.add(new LocaleEntry(R.mipmap.rwk_rtz, "Rwa (Tanzania)", "rwk-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.sah, "Sakha", "sah"));
            LOCALES.add(new LocaleEntry(R.mipmap.sah_rru, "Sakha (Russia)", "sah-rRU"));
            LOCALES.add(new LocaleEntry(R.mipmap.saq, "Samburu", "saq"));
            LOCALES.add(new LocaleEntry(R.mipmap.saq_rke, "Samburu (Kenya)", "saq-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.sbp, "Sangu", "sbp"));
            LOCALES.add(new LocaleEntry(R.mipmap.sbp_rtz, "Sangu (Tanzania)", "sbp-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.sd, "Sindhi", "sd"));
            LOCALES.add(new LocaleEntry(R.mipmap.sd_rpk, "Sindhi (Pakistan)", "sd-rPK"));
            // Northern Sami has three regional entries spread over Finland, Norway and Sweden. The
            // number of regions varies per language, from none, as for eo and ff, up to the 105
            // regional English entries.
            LOCALES.add(new LocaleEntry(R.mipmap.se, "Northern Sami", "se"));
            LOCALES.add(new LocaleEntry(R.mipmap.se_rfi, "Northern Sami (Finland)", "se-rFI"));
            LOCALES.add(new LocaleEntry(R.mipmap.se_rno, "Northern Sami (Norway)", "se-rNO"));
            LOCALES.add(new LocaleEntry(R.mipmap.se_rse, "Northern Sami (Sweden)", "se-rSE"));
            LOCALES.add(new LocaleEntry(R.mipmap.seh, "Sena", "seh"));
            LOCALES.add(new LocaleEntry(R.mipmap.seh_rmz, "Sena (Mozambique)", "seh-rMZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.ses, "Koyraboro Senni", "ses"));
            LOCALES.add(new LocaleEntry(R.mipmap.ses_rml, "Koyraboro Senni (Mali)", "ses-rML"));
            LOCALES.add(new LocaleEntry(R.mipmap.sg, "Sango", "sg"));
            LOCALES.add(new LocaleEntry(R.mipmap.sg_rcf, "Sango (Central African Republic)", "sg-rCF"));
            LOCALES.add(new LocaleEntry(R.mipmap.shi, "Tachelhit", "shi"));
            LOCALES.add(new LocaleEntry(R.mipmap.shi_rma, "Tachelhit (Latin,Morocco)", "shi-rMA"));
            LOCALES.add(new LocaleEntry(R.mipmap.si, "Sinhala", "si"));
            LOCALES.add(new LocaleEntry(R.mipmap.si_rlk, "Sinhala (Sri Lanka)", "si-rLK"));
            LOCALES.add(new LocaleEntry(R.mipmap.sk, "Slovak", "sk"));
            LOCALES.add(new LocaleEntry(R.mipmap.sk_rsk, "Slovak (Slovakia)", "sk-rSK"));
            LOCALES.add(new LocaleEntry(R.mipmap.sl, "Slovenian", "sl"));
            LOCALES.add(new LocaleEntry(R.mipmap.sl_rsi, "Slovenian (Slovenia)", "sl-rSI"));
            LOCALES.add(new LocaleEntry(R.mipmap.smn, "Inari Sami", "smn"));
            LOCALES.add(new LocaleEntry(R.mipmap.smn_rfi, "Inari Sami (Finland)", "smn-rFI"));
            LOCALES.add(new LocaleEntry(R.mipmap.sn, "Shona", "sn"));
            LOCALES.add(new LocaleEntry(R.mipmap.sn_rzw, "Shona (Zimbabwe)", "sn-rZW"));
            LOCALES.add(new LocaleEntry(R.mipmap.so, "Somali", "so"));
            LOCALES.add(new LocaleEntry(R.mipmap.so_rdj, "Somali (Djibouti)", "so-rDJ"));
            LOCALES.add(new LocaleEntry(R.mipmap.so_ret, "Somali (Ethiopia)", "so-rET"));
            LOCALES.add(new LocaleEntry(R.mipmap.so_rke, "Somali (Kenya)", "so-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.so_rso, "Somali (Somalia)", "so-rSO"));
            LOCALES.add(new LocaleEntry(R.mipmap.sq, "Albanian", "sq"));
            LOCALES.add(new LocaleEntry(R.mipmap.sq_ral, "Albanian (Albania)", "sq-rAL"));
            LOCALES.add(new LocaleEntry(R.mipmap.sq_rmk, "Albanian (Macedonia (FYROM))", "sq-rMK"));
            // XK is a user-assigned code used for Kosovo, not an official ISO 3166-1 assignment.
            // Albanian and Serbian each have an XK entry, and both use the fallback icon.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Albanian (Kosovo)", "sq-rXK"));
            LOCALES.add(new LocaleEntry(R.mipmap.sr, "Serbian", "sr"));
            LOCALES.add(new LocaleEntry(R.mipmap.sr_rba, "Serbian (Cyrillic,Bosnia & Herzegovina)", "sr-rBA"));
            LOCALES.add(new LocaleEntry(R.mipmap.sr_rme, "Serbian (Cyrillic,Montenegro)", "sr-rME"));
            LOCALES.add(new LocaleEntry(R.mipmap.sr_rrs, "Serbian (Cyrillic,Serbia)", "sr-rRS"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Serbian (Cyrillic,Kosovo)", "sr-rXK"));
            LOCALES.add(new LocaleEntry(R.mipmap.sv, "Swedish", "sv"));
            // Åland Islands starts with a non-ASCII letter, so any sort by display name that uses
            // plain character codes, rather than a locale-aware collator, would place it after
            // every name that begins with an ASCII letter.
            LOCALES.add(new LocaleEntry(R.mipmap.sv_rax, "Swedish (Åland Islands)", "sv-rAX"));
            LOCALES.add(new LocaleEntry(R.mipmap.sv_rfi, "Swedish (Finland)", "sv-rFI"));
            LOCALES.add(new LocaleEntry(R.mipmap.sv_rse, "Swedish (Sweden)", "sv-rSE"));
            LOCALES.add(new LocaleEntry(R.mipmap.sw, "Swahili", "sw"));
            LOCALES.add(new LocaleEntry(R.mipmap.sw_rcd, "Swahili (Congo - Kinshasa)", "sw-rCD"));
            LOCALES.add(new LocaleEntry(R.mipmap.sw_rke, "Swahili (Kenya)", "sw-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.sw_rtz, "Swahili (Tanzania)", "sw-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.sw_rug, "Swahili (Uganda)", "sw-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.ta, "Tamil", "ta"));
            LOCALES.add(new LocaleEntry(R.mipmap.ta_rin, "Tamil (India)", "ta-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ta_rlk, "Tamil (Sri Lanka)", "ta-rLK"));
            LOCALES.add(new LocaleEntry(R.mipmap.ta_rmy, "Tamil (Malaysia)", "ta-rMY"));
            LOCALES.add(new LocaleEntry(R.mipmap.ta_rsg, "Tamil (Singapore)", "ta-rSG"));
            LOCALES.add(new LocaleEntry(R.mipmap.te, "Telugu", "te"));
            LOCALES.add(new LocaleEntry(R.mipmap.te_rin, "Telugu (India)", "te-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.teo, "Teso", "teo"));
            LOCALES.add(new LocaleEntry(R.mipmap.teo_rke, "Teso (Kenya)", "teo-rKE"));
            LOCALES.add(new LocaleEntry(R.mipmap.teo_rug, "Teso (Uganda)", "teo-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.tg, "Tajik", "tg"));
            LOCALES.add(new LocaleEntry(R.mipmap.tg_rtj, "Tajik (Tajikistan)", "tg-rTJ"));
            LOCALES.add(new LocaleEntry(R.mipmap.th, "Thai", "th"));
            LOCALES.add(new LocaleEntry(R.mipmap.th_rth, "Thai (Thailand)", "th-rTH"));
            LOCALES.add(new LocaleEntry(R.mipmap.ti, "Tigrinya", "ti"));
            LOCALES.add(new LocaleEntry(R.mipmap.ti_rer, "Tigrinya (Eritrea)", "ti-rER"));
            LOCALES.add(new LocaleEntry(R.mipmap.ti_ret, "Tigrinya (Ethiopia)", "ti-rET"));
            LOCALES.add(new LocaleEntry(R.mipmap.tk, "Turkmen", "tk"));
            LOCALES.add(new LocaleEntry(R.mipmap.tk_rtm, "Turkmen (Turkmenistan)", "tk-rTM"));
            LOCALES.add(new LocaleEntry(R.mipmap.to, "Tongan", "to"));
            LOCALES.add(new LocaleEntry(R.mipmap.to_rto, "Tongan (Tonga)", "to-rTO"));
            LOCALES.add(new LocaleEntry(R.mipmap.tr, "Turkish", "tr"));
            LOCALES.add(new LocaleEntry(R.mipmap.tr_rcy, "Turkish (Cyprus)", "tr-rCY"));
            LOCALES.add(new LocaleEntry(R.mipmap.tr_rtr, "Turkish (Turkey)", "tr-rTR"));
            LOCALES.add(new LocaleEntry(R.mipmap.tt, "Tatar", "tt"));
            LOCALES.add(new LocaleEntry(R.mipmap.tt_rru, "Tatar (Russia)", "tt-rRU"));
            LOCALES.add(new LocaleEntry(R.mipmap.twq, "Tasawaq", "twq"));
            LOCALES.add(new LocaleEntry(R.mipmap.twq_rne, "Tasawaq (Niger)", "twq-rNE"));
            LOCALES.add(new LocaleEntry(R.mipmap.tzm, "Central Atlas Tamazight", "tzm"));
            LOCALES.add(new LocaleEntry(R.mipmap.tzm_rma, "Central Atlas Tamazight (Morocco)", "tzm-rMA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ug, "Uyghur", "ug"));
            LOCALES.add(new LocaleEntry(R.mipmap.ug_rcn, "Uyghur (China)", "ug-rCN"));
            LOCALES.add(new LocaleEntry(R.mipmap.uk, "Ukrainian", "uk"));
            LOCALES.add(new LocaleEntry(R.mipmap.uk_rua, "Ukrainian (Ukraine)", "uk-rUA"));
            LOCALES.add(new LocaleEntry(R.mipmap.ur, "Urdu", "ur"));
            LOCALES.add(new LocaleEntry(R.mipmap.ur_rin, "Urdu (India)", "ur-rIN"));
            LOCALES.add(new LocaleEntry(R.mipmap.ur_rpk, "Urdu (Pakistan)", "ur-rPK"));
            LOCALES.add(new LocaleEntry(R.mipmap.uz, "Uzbek", "uz"));
            // Uzbek shows two scripts in its two regional names, Arabic for Afghanistan and
            // Cyrillic for Uzbekistan. Because the codes hold no script, only the region tells
            // these two entries apart.
            LOCALES.add(new LocaleEntry(R.mipmap.uz_raf, "Uzbek (Arabic,Afghanistan)", "uz-rAF"));
            LOCALES.add(new LocaleEntry(R.mipmap.uz_ruz, "Uzbek (Cyrillic,Uzbekistan)", "uz-rUZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.vai, "Vai", "vai"));
            LOCALES.add(new LocaleEntry(R.mipmap.vai_rlr, "Vai (Latin,Liberia)", "vai-rLR"));
            LOCALES.add(new LocaleEntry(R.mipmap.vi, "Vietnamese", "vi"));
            LOCALES.add(new LocaleEntry(R.mipmap.vi_rvn, "Vietnamese (Vietnam)", "vi-rVN"));
            LOCALES.add(new LocaleEntry(R.mipmap.vun, "Vunjo", "vun"));
            LOCALES.add(new LocaleEntry(R.mipmap.vun_rtz, "Vunjo (Tanzania)", "vun-rTZ"));
            LOCALES.add(new LocaleEntry(R.mipmap.wae, "Walser", "wae"));
            LOCALES.add(new LocaleEntry(R.mipmap.wae_rch, "Walser (Switzerland)", "wae-rCH"));
            LOCALES.add(new LocaleEntry(R.mipmap.wo, "Wolof", "wo"));
            LOCALES.add(new LocaleEntry(R.mipmap.wo_rsn, "Wolof (Senegal)", "wo-rSN"));
            LOCALES.add(new LocaleEntry(R.mipmap.xh, "Xhosa", "xh"));
            LOCALES.add(new LocaleEntry(R.mipmap.xh_rza, "Xhosa (South Africa)", "xh-rZA"));
            LOCALES.add(new LocaleEntry(R.mipmap.xog, "Soga", "xog"));
            LOCALES.add(new LocaleEntry(R.mipmap.xog_rug, "Soga (Uganda)", "xog-rUG"));
            LOCALES.add(new LocaleEntry(R.mipmap.yav, "Yangben", "yav"));
            LOCALES.add(new LocaleEntry(R.mipmap.yav_rcm, "Yangben (Cameroon)", "yav-rCM"));
            // Yiddish uses the older code ji and is placed between Yangben and Yoruba, where yi
            // would sort. Its regional entry ji-r001 uses the fallback icon.
            LOCALES.add(new LocaleEntry(R.mipmap.ji, "Yiddish", "ji"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Yiddish (World)", "ji-r001"));
            LOCALES.add(new LocaleEntry(R.mipmap.yo, "Yoruba", "yo"));
            LOCALES.add(new LocaleEntry(R.mipmap.yo_rbj, "Yoruba (Benin)", "yo-rBJ"));
            LOCALES.add(new LocaleEntry(R.mipmap.yo_rng, "Yoruba (Nigeria)", "yo-rNG"));
            // Cantonese names a different script in each regional entry, Simplified Han for China
            // and Traditional Han for Hong Kong. The base entry yue has no icon field of its own.
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Cantonese", "yue"));
            LOCALES.add(new LocaleEntry(R.mipmap.yue_rcn, "Cantonese (Simplified Han,China)", "yue-rCN"));
            LOCALES.add(new LocaleEntry(R.mipmap.yue_rhk, "Cantonese (Traditional Han,Hong Kong)", "yue-rHK"));
            LOCALES.add(new LocaleEntry(R.mipmap.unknown, "Standard Moroccan Tamazight", "zgh"));
            LOCALES.add(new LocaleEntry(R.mipmap.zgh_rma, "Standard Moroccan Tamazight (Morocco)", "zgh-rMA"));
            // Chinese has the base entry plus five regional ones, and every regional name includes
            // a script word before the region. As with the other languages, that script exists
            // only in the name text; the codes zh-rCN through zh-rTW hold language and region
            // alone.
            LOCALES.add(new LocaleEntry(R.mipmap.zh, "Chinese", "zh"));
            LOCALES.add(new LocaleEntry(R.mipmap.zh_rcn, "Chinese (Simplified Han,China)", "zh-rCN"));
            LOCALES.add(new LocaleEntry(R.mipmap.zh_rhk, "Chinese (Simplified Han,Hong Kong)", "zh-rHK"));
            LOCALES.add(new LocaleEntry(R.mipmap.zh_rmo, "Chinese (Simplified Han,Macau)", "zh-rMO"));
            LOCALES.add(new LocaleEntry(R.mipmap.zh_rsg, "Chinese (Simplified Han,Singapore)", "zh-rSG"));
            LOCALES.add(new LocaleEntry(R.mipmap.zh_rtw, "Chinese (Traditional Han,Taiwan)", "zh-rTW"));
            LOCALES.add(new LocaleEntry(R.mipmap.zu, "Zulu", "zu"));
            // Zulu (South Africa) is the last of the 703 entries, at index 702. The naming pass
            // starts only after this call, so every entry exists before any of them is named.
            LOCALES.add(new LocaleEntry(R.mipmap.zu_rza, "Zulu (South Africa)", "zu-rZA"));

            // Set I18N locale name for each list item
            for (Object object : LOCALES)
            {
                // The raw list yields Object, so each element is cast. This loop runs only right
                // after the fill that started from an empty list, so in a single-threaded run
                // every element it visits was created by the calls above, and the cast succeeds.
                LocaleEntry localeEntry = (LocaleEntry)object;
                // Each entry's localized name comes from LanguageUtils.getLocaleName, given that
                // entry's getName and getCode values, and is kept on the shared entry object
                // through setLocaleName. This runs once per fill, so later calls return the names
                // from the first call without asking LanguageUtils again. If getLocaleName throws,
                // the exception leaves the method with the list filled but only partly named. The
                // next call then sees a non-empty list and does not retry.
                localeEntry.setLocaleName(LanguageUtils.getLocaleName(localeEntry.getName(), localeEntry.getCode()));
            }
        }

        // Returns the object held in LOCALES on every call. It is never null, because the field is
        // initialized when the class loads and, being final, is never reassigned.
        return LOCALES;
    }
}
