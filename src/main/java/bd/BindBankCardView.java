package bd;

import com.melritec.common.global.entity.BindCardsEntity;
import com.melritec.common.mvp.BaseView;

/** The bind / change bank card screen as its presenter tells it the results. */
public interface BindBankCardView extends BaseView {

    void startTimer();

    void onRequestError(int code, String msg);

    void onCodeRequested();

    void onFailure(int code, String msg);

    void onCaptchaSuccess(Object data);

    void onBindCardsLoaded(BindCardsEntity entry);

    void onSubmitResult(String title, String msg, boolean showToast);

    void resetCountdown();
}
