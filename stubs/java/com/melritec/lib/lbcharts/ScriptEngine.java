// Stand-in for the maker's chart engine (com.melritec.lib.lbcharts, not served): the indicator script
// parser. The engine is not here, so no script asks for extra data series: the answer is the JSON
// the parser gives for a script without queries.
package com.melritec.lib.lbcharts;

public class ScriptEngine {
    public String parseIndicatorScript(String script, String mode, String language) {
        return "{\"query\":[]}";
    }
}
