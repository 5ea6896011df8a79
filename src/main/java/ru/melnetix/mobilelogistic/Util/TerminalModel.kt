/*
 * Pairs each known terminal model with the string that Build.MODEL is compared against during
 * device detection.
 */
package ru.melnetix.mobilelogistic.Util

enum class TerminalModel(val value: String) {
    chainwayC72("C72"),
    senterModelA(""),
    senterModelB(""),
    senterModelC(""),
    senterModelD1(""),
    senterModelD2("PAD"),
    senterModelD2CustomT("PAD_T"),
    senterModelD2CustomPDA("PDA"),
    senterModelF(""),

    zebraMC3300R("MC33"),
}
