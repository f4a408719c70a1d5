package chartconfig;

import java.util.List;

/**
 * Parameters of the chart indicators as the setting pages edit them. Values are kept per user and
 * read back the next time a page opens; each reset writes the indicator's defaults back.
 */
public interface IChartConfigManager {

    /** The values joined as "a,b,c", the form the defaults are compared in. */
    String formatParams(List<Integer> values);

    List<Integer> getMAParams();

    List<Boolean> getMaStatus();

    void saveMa(List<Integer> values, List<Boolean> status);

    void resetMa();

    List<Integer> emaParamList();

    List<Boolean> emaStatusList();

    void saveParams(List<Integer> values, List<Boolean> status);

    void resetEma();

    List<Integer> getMavolParams();

    List<Boolean> getMavolStatus();

    void saveMavol(List<Integer> values, List<Boolean> status);

    void resetMavol();

    List<Integer> getBollParams();

    void saveBollParams(List<Integer> values);

    void resetBollParams();

    List<Integer> getBbiParams();

    void saveBbiParams(List<Integer> values);

    void resetBbiParams();

    List<Integer> kdjValues();

    void saveKdj(List<Integer> values);

    void resetKdj();

    List<Integer> macdValues();

    void saveMacd(List<Integer> values);

    void resetMacd();

    List<Integer> getRsiParams();

    void saveRsiParams(List<Integer> values);

    void resetRsiParams();

    List<Integer> getWmsrParams();

    void saveWmsrParams(List<Integer> values);

    void resetWmsrParams();

    List<Integer> dmiValues();

    void saveDmi(List<Integer> values);

    void resetDmi();

    List<Integer> cciValues();

    void saveCci(List<Integer> values);

    void resetCci();

    List<Integer> cycValues();

    void saveCyc(List<Integer> values);

    void resetCyc();
}
