/*
 * Lists the narrative languages that directions can be given in. Moshi's @Json annotation gives
 * each constant its language-tag string on the wire; for example, EN_US is read and written as
 * en-US.
 */
package unnamed

import com.squareup.moshi.Json

/** Narrative languages of Valhalla directions; each constant carries its JSON value. */
enum class Language {
    @Json(name = "bg-BG") BG_BG,
    @Json(name = "ca-ES") CA_ES,
    @Json(name = "cs-CZ") CS_CZ,
    @Json(name = "da-DK") DA_DK,
    @Json(name = "de-DE") DE_DE,
    @Json(name = "el-GR") EL_GR,
    @Json(name = "en-GB") EN_GB,
    /**
     * The private-use tag en-US-x-pirate is a separate wire value from en-US below. Reordering the
     * constants changes their ordinals but not the JSON names.
     */
    @Json(name = "en-US-x-pirate") EN_US_X_PIRATE,
    @Json(name = "en-US") EN_US,
    @Json(name = "es-ES") ES_ES,
    @Json(name = "et-EE") ET_EE,
    @Json(name = "fi-FI") FI_FI,
    @Json(name = "fr-FR") FR_FR,
    @Json(name = "hi-IN") HI_IN,
    @Json(name = "hu-HU") HU_HU,
    @Json(name = "it-IT") IT_IT,
    @Json(name = "ja-JP") JA_JP,
    @Json(name = "nb-NO") NB_NO,
    @Json(name = "nl-NL") NL_NL,
    @Json(name = "pl-PL") PL_PL,
    @Json(name = "pt-BR") PT_BR,
    @Json(name = "pt-PT") PT_PT,
    @Json(name = "ro-RO") RO_RO,
    @Json(name = "ru-RU") RU_RU,
    @Json(name = "sk-SK") SK_SK,
    @Json(name = "sl-SI") SL_SI,
    @Json(name = "sv-SE") SV_SE,
    @Json(name = "tr-TR") TR_TR,
    @Json(name = "uk-UA") UK_UA
}
