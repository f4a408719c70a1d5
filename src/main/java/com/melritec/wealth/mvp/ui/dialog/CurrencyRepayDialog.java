/*
 * Lists each candidate source currency with what it would take and give, and lets the member pick
 * one in a single-choice list. On confirm the picked estimate goes to CashRefundDialog.exchange.
 * The currency, shortfall and sources travel in the fragment arguments and the pick in the saved
 * state, so a recreated dialog shows the same list and selection.
 */
package com.melritec.wealth.mvp.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melritec.common.global.entity.CurrencyExchangeMix;
import com.melritec.wealth.R;

import java.util.ArrayList;
import java.util.List;

/** The repay of a currency's shortfall when several currencies may repay it: the member picks the source, which is exchanged. */
public class CurrencyRepayDialog extends DialogFragment {
    private String currency;
    private String amount;
    private List<CurrencyExchangeMix> sources = new ArrayList<>();
    /**
     * Index into sources of the picked row. It starts at 0, so the first source is preselected.
     */
    private int chosen;

    public static CurrencyRepayDialog newInstance(Activity activity, String currency, String amount, List<CurrencyExchangeMix> sources) {
        CurrencyRepayDialog dialog = new CurrencyRepayDialog();
        Bundle args = new Bundle();
        args.putString("currency", currency);
        args.putString("amount", amount);
        // Copied into an ArrayList because putSerializable needs a Serializable, and the List
        // interface is not one. The bundle can only be saved if each CurrencyExchangeMix is
        // Serializable too.
        args.putSerializable("sources", new ArrayList<>(sources));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currency = requireArguments().getString("currency");
        amount = requireArguments().getString("amount");
        sources = (List<CurrencyExchangeMix>) requireArguments().getSerializable("sources");
        if (savedInstanceState != null) {
            chosen = savedInstanceState.getInt("chosen");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("chosen", chosen);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CharSequence[] items = new CharSequence[sources.size()];
        for (int i = 0; i < items.length; i++) {
            CurrencyExchangeMix mix = sources.get(i);
            // Row i shows source i's amounts, so a tap's which is directly an index into sources,
            // and the confirm button reads it back from chosen.
            items[i] = getString(R.string.wealth_repay_source, mix.getFromAmount(), mix.getFromCurrency(), mix.getToAmount(), currency);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.wealth_repay_choose, amount, currency))
                .setSingleChoiceItems(items, chosen, (d, which) -> chosen = which)
                .setNegativeButton(R.string.comm_cancel, null)
                .setPositiveButton(R.string.wealth_repay, (d, which) -> CashRefundDialog.exchange(requireContext(), sources.get(chosen)))
                .create();
    }
}
