/*
 * Checks, under Robolectric, what a QrResultAdapter row shows for a single TimedText. One test
 * covers the date label built from the stored time, the other covers the result text cut after 34
 * characters. Each check builds a one-item list, creates a holder for that item's view type and
 * binds it.
 */
package com.qr.scanner.reader.custom.adapter.viewholder;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.adapters.QrResultAdapter;
import com.qr.scanner.reader.custom.storage.TimedText;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrItemViewHolderTest {

    /**
     * The click listener does nothing, because only binding is under test.
     */
    private final QrResultAdapter adapter = new QrResultAdapter((item, position) -> { });
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * setItems replaces the list on each call, so position 0 is always the item just passed.
     */
    private RecyclerView.ViewHolder bind(String text, long time) {
        adapter.setItems(Arrays.asList(new TimedText(text, time)));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private String shown(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /**
     * The expected labels use the test JVM's default locale and time zone. The pattern hh gives a
     * 12-hour clock, so 14:05 shows as 02:05. Yesterday is taken as exactly 24 hours back, and the
     * older case as three days back, which falls through to the dd.MM.yyyy form.
     */
    @Test
    public void dateLabelIsTodayYesterdayOrTheDate() {
        long now = System.currentTimeMillis();
        long older = now - 3 * 24 * 60 * 60 * 1000L;
        SimpleDateFormat time = new SimpleDateFormat("hh:mm");

        assertEquals("Today at " + time.format(now), shown(bind("a", now), R.id.tv_date));
        long yesterday = now - 24 * 60 * 60 * 1000L;
        assertEquals("Yesterday at " + time.format(yesterday), shown(bind("a", yesterday), R.id.tv_date));
        assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(older) + " at " + time.format(older),
                shown(bind("a", older), R.id.tv_date));
    }

    @Test
    public void textLongerThan34CharactersIsCut() {
        // This string is exactly 34 characters, 30 digits plus 0123. One more character triggers
        // the cut, which gives the first 34 followed by three dots.
        String exactly34 = "0123456789012345678901234567890123";
        assertEquals(exactly34, shown(bind(exactly34, 0L), R.id.tv_result));
        assertEquals(exactly34 + "...", shown(bind(exactly34 + "X", 0L), R.id.tv_result));
    }
}
