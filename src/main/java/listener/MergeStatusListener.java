package listener;

/** Told when a merged holdings group is expanded or folded. */
public interface MergeStatusListener {
    void onMergeStatusChanged();
}
