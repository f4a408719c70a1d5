/*
 * Carries the questionnaire type, whether it was finished, and an extra string to subscribers; all
 * three are set once in the constructor.
 */
package event;

/** Posted when the questionnaire page finishes (lbQuestionnaireResult). */
public class QuestionnaireResultEvent {
    public final String questionType;
    public final boolean finishStatus;
    public final String extra;

    public QuestionnaireResultEvent(String questionType, boolean finishStatus, String extra) {
        this.questionType = questionType;
        this.finishStatus = finishStatus;
        this.extra = extra;
    }
}
