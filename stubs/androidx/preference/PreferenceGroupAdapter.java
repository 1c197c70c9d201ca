// Stand-in for androidx PreferenceGroupAdapter: the visible rows of a preference hierarchy in a ListView.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroupAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Rebuilds the rows from the visibility of each preference. */
    public final Runnable mSyncRunnable = new Runnable() {
        @Override
        public void run() {
            sync();
        }
    };
    final PreferenceGroup root;
    final List<Preference> rows = new ArrayList<>();

    public PreferenceGroupAdapter(PreferenceGroup root) {
        this.root = root;
        sync();
    }

    void sync() {
        rows.clear();
        collect(root);
        notifyDataSetChanged();
    }

    private void collect(PreferenceGroup group) {
        for (Preference preference : group.children) {
            preference.mListener = this;
            if (!preference.mVisible) continue;
            rows.add(preference);
            if (preference instanceof PreferenceGroup) collect((PreferenceGroup) preference);
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Preference getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return rows.get(position).isSelectable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row view is made anew from the preference with no recycling of convertView, unlike
        // androidx's RecyclerView adapter.
        return rows.get(position).getView(null, parent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        rows.get(position).performClick(null);
    }
}
