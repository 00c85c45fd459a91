/*
 * Supplies one button per level for a grid of levels: the first unlockedCount buttons show their
 * 1-based number and forward taps to itemClickListener, while the rest show a locked background
 * and ignore taps. Items carry no data, so getItem and getItemId return fixed values.
 */
package app.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;

import elmelio.fifteen.R;

public class LevelAdapter extends BaseAdapter {

    public Context context;
    public int levelCount;
    public int unlockedCount;
    public AdapterView.OnItemClickListener itemClickListener = null;

    public LevelAdapter(Context context, int levelCount, int unlockedCount, AdapterView.OnItemClickListener itemClickListener) {
        this.context = context;
        this.levelCount = levelCount;
        this.unlockedCount = unlockedCount;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return levelCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Button button;

        if (convertView != null)
        {
            button = (Button) convertView;
            // A recycled button is set up below for its new position.
        }
        else {
            button = new Button(context);

            int sizeDip = 42;
            // Converts 42 dip to pixels with the density scale; for example, 480 dpi gives a scale
            // of 3 and a 126-pixel square.
            float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
            int sizePx = (int)(sizeDip * scale);

            button.setLayoutParams(new AbsListView.LayoutParams(sizePx, sizePx));
        }

        if (position < unlockedCount) {
            button.setText("" + (position + 1));
            button.setTextColor(0xCCFFFFFF);
            button.setBackgroundResource(R.drawable.wooden_button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Parent and view are passed as null and id as 0, so the listener can rely
                    // only on the 0-based position.
                    itemClickListener.onItemClick(null, null, position, 0);
                }
            });
        }
        else {
            button.setText("");
            // Clearing the listener matters because a recycled button may still carry the click
            // handler of an unlocked level.
            button.setOnClickListener(null);
            button.setBackgroundResource(R.drawable.locked_button);
        }

        return button;
    }
}
