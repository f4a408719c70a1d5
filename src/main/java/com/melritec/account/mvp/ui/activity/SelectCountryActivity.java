/*
 * Shows a searchable list of countries and regions with their dial codes, grouped under index
 * tags, and hands the tapped entry back to the caller. loadAreaCodes builds the full list once. It
 * puts copies of configured hot entries first, marks the first row of each group and collects the
 * tags shown in the side index. filterData then replaces only the adapter's data with filtered
 * copies, so areaCodes keeps the full list. The side index and the list stay in step: touching a
 * letter scrolls to its first row, and a change in scroll state highlights the group whose header
 * the decoration is floating.
 */
package com.melritec.account.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.melritec.account.R;
import com.melritec.account.ui.AreaCodeGroupDecoration;
import com.melritec.common.base.FBaseActivity;
import com.melritec.common.di.component.AppComponent;
import com.melritec.common.global.constant.AreaCodeConstants;
import com.melritec.common.global.entity.AreaCode;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.uiLib.CustomTitleBar;
import com.melritec.common.uiLib.IndexView;
import com.melritec.common.uiLib.adapter.EfficientRecyclerAdapter;
import com.melritec.common.uiLib.adapter.RecyclerItemBinder;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.KeyboardUtils;
import com.melritec.core.uitls.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import events.AreaCodeSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import appcontext.AppContextHolder;

import skin.support.content.res.SkinCompatResources;

/**
 * @Description 选择国家和地区
 */
@Route(path = "/account/phoneSelectCountry")
public class SelectCountryActivity extends FBaseActivity implements RecyclerItemBinder<AreaCode, SelectCountryActivity.StringViewHolder> {
    /**
     * On each scroll state change, highlights in the side index the group text the decoration is
     * floating, skipped when that text is empty, and hides the soft keyboard so dragging the list
     * closes it.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!TextUtils.isEmpty(groupDecoration.getFloatText())) {
                indexView.updateSelectedIndex(groupDecoration.getFloatText());
            }
            KeyboardUtils.hideSoftInput(SelectCountryActivity.this);
        }
    };
    @BindView(7717)
    CustomTitleBar customTitleBar;
    @BindView(8876)
    RecyclerView mRecyclerView;
    @BindView(7992)
    IndexView indexView;
    @BindView(7802)
    EditText searchEditText;
    @BindView(9298)
    TextView bigLetterTxt;
    /**
     * Set from the "isCode" extra in initParams; when false, rows show only the country name
     * without the dial code.
     */
    protected boolean showDialCode = true;
    private EfficientRecyclerAdapter<AreaCode, StringViewHolder> adapter;
    private AreaCodeGroupDecoration groupDecoration;
    /**
     * The full list with hot entries first; filtering never replaces it, which is what lets an
     * empty query restore it.
     */
    private List<AreaCode> areaCodes;
    /**
     * Tags in first-seen order, passed to the side index and also appended to by filterData.
     */
    private List<String> indexTags;

    @Override
    public void finish() {
        super.finish();
        // Hides the keyboard on every finish path, including the title bar back button and a row
        // tap.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_select_country;
    }

    /**
     * Returns copies of the entries whose code appears in the comma-separated tenant value, in the
     * configured order. Spaces are stripped first and unknown codes are skipped. If codes holds
     * two entries with the same code, the later one wins in the map. The copies get the localized
     * hot label as index, so the originals keep their own index in the lettered part. Example: a
     * value of "US, CN" yields copies of the US and CN entries, in that order.
     */
    private ArrayList<AreaCode> buildHotList(List<AreaCode> codes) {
        ArrayList<AreaCode> hotCodeList = new ArrayList<>();
        String hotListCodes = TenantConfigManager.getInstance().getResolvedUrl("dial_code_hotlist");
        hotListCodes = hotListCodes.replace(" ", "");
        if (!TextUtils.isEmpty(hotListCodes)) {
            String[] hotList = hotListCodes.split(",");
            HashMap<String, AreaCode> dialCodeMap = new HashMap<>();
            for (AreaCode code : codes) {
                dialCodeMap.put(code.getCode(), code);
            }
            for (String code : hotList) {
                AreaCode hotCode = dialCodeMap.get(code);
                if (hotCode != null) {
                    hotCodeList.add(hotCode.copy());
                }
            }
            String hotTabIndex = AppContextHolder.getContext().getString(com.melritec.common.R.string.common_hot);
            for (AreaCode code : hotCodeList) {
                code.setIndex(hotTabIndex);
            }
        }
        return hotCodeList;
    }

    @Override
    protected void initParams() {
        showDialCode = getIntent().getBooleanExtra("isCode", true);
    }

    @Override
    public void setupComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initViews() {
        customTitleBar.getTitleBarLeftBtn().setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter = new EfficientRecyclerAdapter<>(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The group header is 35dp high with its text inset 13sp. Colors come from
        // SkinCompatResources, so they follow the active skin.
        int dividerHeight = DensityUtils.dp2px(35.0F);
        int dividerColor = SkinCompatResources.getColor(this, R.color.common_color_dv_group);
        int textMarginLeft = DensityUtils.sp2px(13.0F);
        int textColor = SkinCompatResources.getColor(this, R.color.text_color_2);
        groupDecoration = new AreaCodeGroupDecoration(dividerHeight, dividerColor, textMarginLeft, textColor);
        mRecyclerView.addItemDecoration(groupDecoration);
        mRecyclerView.setAdapter(adapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            private void filterBySearchText() {
                SelectCountryActivity.this.filterData(searchEditText.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is posted to the field's queue, so it runs after the current edit and
                // reads the field's text at that moment rather than s.
                searchEditText.post(this::filterBySearchText);
            }
        });
        // Must run after the adapter is created, because it ends with adapter.setData.
        loadAreaCodes();
        indexView.setOnSelectedListener(index -> selectedIndex(index));
        // Shows the touched letter in the large overlay while isShow is true and hides it
        // otherwise.
        indexView.setOnLetterActionTouchListener((letter, isShow, position) -> {
            if (isShow) {
                bigLetterTxt.setVisibility(View.VISIBLE);
                bigLetterTxt.setText(letter);
            } else {
                bigLetterTxt.setVisibility(View.GONE);
            }
        });
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    private void loadAreaCodes() {
        List<AreaCode> areaCodeList = AreaCodeConstants.getAreaCodes();
        List<AreaCode> hotCodeList = buildHotList(areaCodeList);
        // Hot copies are inserted at the front so their group comes first; this adds them to the
        // list object that AreaCodeConstants returned.
        areaCodeList.addAll(0, hotCodeList);
        indexTags = new ArrayList<>();
        String lastIndexTag = null;
        if (!CollectionUtils2.isEmpty(areaCodeList)) {
            for (AreaCode areaCode : areaCodeList) {
                if (areaCode == null) {
                    continue;
                }
                // An entry without a tag takes the first character of its index, so an index
                // starting with "B" gets tag "B".
                if (TextUtils.isEmpty(areaCode.getIndexTag())) {
                    areaCode.setIndexTag(areaCode.getIndex().substring(0, 1));
                }
                String indexTag = areaCode.getIndexTag();
                // The first row of each run of equal tags is marked as a group top for the
                // decoration. The contains check lists a tag only once, even if the same tag
                // starts a second run later.
                if (!TextUtils.equals(indexTag, lastIndexTag)) {
                    if (!indexTags.contains(indexTag)) {
                        indexTags.add(indexTag);
                    }
                    areaCode.setTop(true);
                }
                lastIndexTag = indexTag;
            }
        }
        indexView.setIndexList(indexTags);
        areaCodes = areaCodeList;
        adapter.setData(areaCodes);
    }

    /**
     * Scrolls to the first row whose index starts with the touched letter, matched
     * case-sensitively on that first character, the same rule loadAreaCodes uses to derive tags.
     * Does nothing when no row matches. The scroll listener is detached only while these scroll
     * calls run.
     */
    private void selectedIndex(String index) {
        int pos = -1;
        for (int i = 0; i < areaCodes.size(); i++) {
            String content = areaCodes.get(i).getIndex().substring(0, 1);
            if (content.equals(index)) {
                pos = i;
                break;
            }
        }
        if (-1 == pos) {
            return;
        }
        mRecyclerView.removeOnScrollListener(scrollListener);
        mRecyclerView.scrollToPosition(pos);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (mLayoutManager != null) {
            // An offset of 0 pins the row to the top edge; scrollToPosition alone only brings it
            // into view.
            mLayoutManager.scrollToPositionWithOffset(pos, 0);
        }
        mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Shows the name and dial code separated by three spaces, or the name alone when showDialCode
     * is false. The click listener captures this entity, so a recycled holder reports the row it
     * was last bound to.
     */
    @Override
    public void bindData(int position, StringViewHolder holder, AreaCode entity) {
        String name = entity.getCountryName();
        if (showDialCode) {
            holder.textArea.setText(String.format("%s   %s", name, entity.getDial_code()));
        } else {
            holder.textArea.setText(name);
        }
        holder.itemView.setTag(entity);
        holder.itemView.setOnClickListener(v -> {
            onAreaCodeClicked(entity, v);
        });
    }

    @Override
    public StringViewHolder createHolder(int position, ViewGroup parent) {
        return new StringViewHolder(LayoutInflater.from(this).inflate(R.layout.account_item_area_code, parent, false));
    }

    /**
     * Delivers the choice in two ways: as an AreaCodeSelectedEvent on the default EventBus, and as
     * the "AreaCode" extra of a RESULT_OK result. setResult comes before finish so the result is
     * attached when the activity closes.
     */
    @SensorsDataInstrumented
    private void onAreaCodeClicked(AreaCode areaCode, View v) {
        EventBus.getDefault().post(new AreaCodeSelectedEvent(areaCode));
        Intent intent = new Intent();
        intent.putExtra("AreaCode", areaCode);
        setResult(RESULT_OK, intent);
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Row views, bound through the adapter's ButterKnife holder base.
     */
    static class StringViewHolder extends EfficientRecyclerAdapter.ButterKnifeViewHolder {
        @BindView(9197)
        TextView textArea;
        @BindView(8227)
        ImageView countryIv;

        StringViewHolder(View view) {
            super(view);
        }
    }

    /**
     * An empty query restores the full list. Otherwise the query is trimmed and upper-cased and
     * matched in one of three ways. All digits matches a substring of the dial code. A single
     * character matches a prefix of name, alias, code or index. Longer text matches a substring of
     * name or alias, or a prefix of code or index. Example: "CH" keeps a row whose name contains
     * CH or whose code starts with CH.
     */
    public void filterData(String query) {

        if (TextUtils.isEmpty(query)) {
            adapter.setData(areaCodes);
        } else {
            // With nothing loaded, a non-empty query leaves the adapter's data unchanged.
            if (CollectionUtils2.isEmpty(areaCodes)) {
                return;
            }
            String filterString = query.trim().toUpperCase();

            List<AreaCode> searchResults = new ArrayList<>();
            boolean numericSearch = NumberUtils.isNumeric(filterString);
            boolean singleWordSearch = filterString.length() == 1;
            String lastIndex = null;
            for (AreaCode areaCode : areaCodes) {
                if (numericSearch) {
                    String dialCode = areaCode.getDial_code();
                    if (!dialCode.contains(filterString)) {
                        continue;
                    }
                } else {
                    String countryName = areaCode.getCountryName().toUpperCase();
                    String alias = areaCode.getAlias().toUpperCase();
                    String code = areaCode.getCode().toUpperCase();
                    String index = areaCode.getIndex().toUpperCase();
                    if (singleWordSearch) {
                        if (!countryName.startsWith(filterString)
                                && !alias.startsWith(filterString)
                                && !code.startsWith(filterString)
                                && !index.startsWith(filterString)) {
                            continue;
                        }
                    } else if (!countryName.contains(filterString)
                            && !alias.contains(filterString)
                            && !code.startsWith(filterString)
                            && !index.startsWith(filterString)) {
                        continue;
                    }
                }
                // Results are copies with the entry's tag, so their group-top flags leave the full
                // list untouched.
                AreaCode result = areaCode.copy();
                result.setIndexTag(areaCode.getIndexTag());
                searchResults.add(result);
                String index = areaCode.getIndex();
                // Group tops in results follow changes in the full index string, not the tag. Each
                // index value not yet in indexTags is appended to that shared list.
                if (!TextUtils.equals(index, lastIndex)) {
                    if (!indexTags.contains(index)) {
                        indexTags.add(index);
                    }
                    result.setTop(true);
                }
                lastIndex = index;
            }
            adapter.setData(searchResults);
        }
    }

    /**
     * Uses plain startActivity, so a caller launched this way receives the choice only through the
     * EventBus event.
     */
    public static void start(Context context, boolean isCode) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.putExtra("isCode", isCode);
        context.startActivity(intent);
    }
}
