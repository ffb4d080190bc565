package com.fenbevex.accountsmodule;

import static com.fenbevex.testsupport.AppUser.layout;
import static com.fenbevex.testsupport.AppUser.post;
import static com.fenbevex.testsupport.AppUser.tap;
import static com.fenbevex.testsupport.AppUser.waitForToast;
import static com.fenbevex.testsupport.AppUser.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.baselibmodule.utils.eventbus.EventBusMsg;
import com.fenbevex.testsupport.AppUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import stubserver.BackendStandIn;

/**
 * The accounts jobs' steps on top of {@link AppUser}: what a page shows found by a part of
 * its text, lists laid out as on the screen, typing, the SMS codes the backend sends and the app's EventBus messages.
 */
final class AccountsHost {

    private AccountsHost() {
    }

    /** Whether the page's window shows this text (lists laid out as on the screen). */
    static boolean shows(Activity page, String text) {
        // Laid out first so list rows are bound before their text is searched.
        layout(page);
        return find(page.getWindow().getDecorView(), text) != null;
    }

    /** The code of a reply of the backend to a signed-in call (e.g. "001006" once the token is no longer valid). */
    static String replyCode(String path) {
        // (?s) lets . span line breaks. With no "code" field the pattern fails to match and the
        // whole reply comes back unchanged.
        return post(path, "x=1").replaceAll("(?s).*\"code\"\\s*:\\s*\"([^\"]*)\".*", "$1");
    }

    /** The app's EventBus messages posted while listening. */
    public static final class Events {
        /**
         * Copy-on-write, so reading the messages while one is being added does not fail with a
         * concurrent change.
         */
        final List<String> messages = new java.util.concurrent.CopyOnWriteArrayList<>();

        static Events listen() {
            Events events = new Events();
            EventBus.getDefault().register(events);
            return events;
        }

        @Subscribe
        public void onMessage(EventBusMsg msg) {
            messages.add(msg.getMessage());
        }

        boolean has(String message) {
            return messages.contains(message);
        }
    }

    static void type(Activity page, int id, String text) {
        TextView view = page.findViewById(id);
        // Fails with a clear assertion rather than a NullPointerException when the id is not on
        // the page.
        assertNotNull(view);
        view.setText(text);
    }

    /** Taps what the user sees showing this text in a list (the tappable part around it). */
    static void tapRow(RecyclerView list, String text) {
        tap(find(laidOut(list), text));
    }

    /** Taps a view (by id) of the list's row that shows this text. */
    static void tapInRow(RecyclerView list, String rowText, int id) {
        View view = find(laidOut(list), rowText);
        assertNotNull("no row " + rowText, view);
        // Climbs to the row itself, the list's direct child, so the id is looked up in that row
        // only.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        tap(view.findViewById(id));
    }

    /** Taps what the page shows with this text (a tab, a row, a label; the tappable part around it). */
    static void tapText(Activity page, String text) {
        // Called only to lay the page out; its result is ignored.
        shows(page, text);
        tap(find(page.getWindow().getDecorView(), text));
    }

    /** Whether a row of the list shows this text. */
    static boolean shows(RecyclerView list, String text) {
        return find(laidOut(list), text) != null;
    }

    /** The list with its rows bound, as the screen lays it out. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exactly the screen width, and at most the screen height: rows past 1920 px are not
        // bound, so their text is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The first shown view under root whose text holds this text, or null. */
    static View find(View root, String text) {
        // Matches by contains, so "赞" also matches "已赞(1)"; the first shown match wins.
        return AppUser.find(root, TextView.class, 0).stream()
                .filter(view -> view.isShown() && view.getText().toString().contains(text)).findFirst().orElse(null);
    }

    /** The code the backend last sent to the phone by SMS (its inbox), or null before any. */
    static String sms(String phone) {
        try {
            return BackendStandIn.smsCode(phone);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Waits for an SMS code to the phone other than the one it had before, and for the page to say so; returns it. */
    static String newSms(String phone, String before) {
        // before may be null; then any first code counts as new.
        waitUntil("an SMS code to " + phone, () -> sms(phone) != null && !sms(phone).equals(before));
        // (the page's reply may come after the code is kept; its toast would otherwise follow the next step's)
        waitForToast("验证码已发送");
        return sms(phone);
    }
}
