package events;

import com.melritec.market.mvp.model.entity.StockSubject;

/** The JP lite market grid got its stock list (nothing of the first commit subscribes). */
public class StockSubjectEvent {
    public final StockSubject subject;

    public StockSubjectEvent(StockSubject subject) {
        this.subject = subject;
    }
}
