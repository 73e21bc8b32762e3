package com.brabenor.youjiang.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabenor.start.AppRunner;
import com.brabenor.wpt.lib.socket.DurationImManager;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.TestSession;
import com.brabenor.youjiang.a_part3.activity.AtMessageActivity;
import com.brabenor.youjiang.a_part4.activity.ReportAddActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.model.MessageBean;
import com.brabenor.youjiang.module.community.InteractActivity;
import com.brabenor.youjiang.module.im.activity.OfficialNotifyActivity;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 10: the Messages tab (K3), private chat over the socket (K1), customer service (K2), interactions and mentions (K4). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    @BeforeClass
    public static void server() {
        AppRunner.resetServer();
    }

    /** K3: the Messages tab lists the conversations; a row opens its chat, the notice row the notices; deleting removes that row only. */
    @Test
    public void messageTabListsOpensAndDeletesConversations() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        main.findViewById(R.id.ll_message).performClick();
        AppRunner.settle(1500);
        assertFalse(AppRunner.server().calls("message/get-chat-list-new").isEmpty());
        List<String> texts = AppRunner.texts(main);
        assertTrue(texts.toString(), texts.contains("龙泉窑·沈师傅"));
        assertTrue(texts.contains("东阳木雕·陈工坊"));
        assertTrue(texts.contains("有匠官方通知"));

        row(main, "龙泉窑·沈师傅").findViewById(R.id.main).performClick();
        Activity chat = AppRunner.followNextStarted();
        assertTrue(chat instanceof WPTLeaveMessageActivity);
        assertEquals("u2001", chat.getIntent().getStringExtra("uri"));

        row(main, "有匠官方通知").findViewById(R.id.main).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof OfficialNotifyActivity);

        row(main, "东阳木雕·陈工坊").findViewById(R.id.tvDel).performClick();
        AppRunner.settle(1000);
        assertEquals("u2002", last(AppRunner.server().calls("message/del-chat")).fields.get("uri"));
        texts = AppRunner.texts(main);
        assertFalse(texts.contains("东阳木雕·陈工坊"));
        assertTrue(texts.contains("龙泉窑·沈师傅"));
        assertTrue(texts.contains("拾光收藏家"));
        assertTrue(texts.contains("有匠官方通知"));
    }

    /** K4: the tab's entries open the interactions (notify/list) and the mentions. */
    @Test
    public void interactionsAndMentions() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        main.findViewById(R.id.ll_message).performClick();
        AppRunner.settle(1000);
        main.findViewById(R.id.llInteract).performClick();
        Activity interact = AppRunner.followNextStarted();
        assertTrue(interact instanceof InteractActivity);
        assertFalse(AppRunner.server().calls("notify/list").isEmpty());
        assertTrue(AppRunner.texts(interact).toString().contains("评论了你的动态: 釉色很正，继续加油"));

        main.findViewById(R.id.llAtMessage).performClick();
        assertTrue(AppRunner.followNextStarted() instanceof AtMessageActivity);
        assertFalse(AppRunner.server().calls("notify/get-at-list-new").isEmpty());
    }

    /** K1: history shows; a sent text shows at once as sending, the ack with its msgIdentity marks it sent; an empty text is not sent. */
    @Test
    public void privateChatSendsOverTheSocket() {
        WPTLeaveMessageActivity chat = openChat();
        assertEquals("有的，还剩三只，釉色每只略有不同", rows(chat).get(1).getMsg());
        assertFalse(AppRunner.server().calls("message/enter-get-chat-content").isEmpty());
        int before = rows(chat).size();

        type(chat, "   ");
        send(chat).performClick();
        AppRunner.settle(300);
        assertEquals(before, rows(chat).size());

        type(chat, "请问什么时候发货？");
        send(chat).performClick();
        MessageBean.DataBean.MsgDataBean sent = last(rows(chat));
        assertEquals("请问什么时候发货？", sent.getMsg());
        assertEquals(1, sent.getLoad_type());
        AppRunner.settle(1500);
        assertEquals(0, sent.getLoad_type());
    }

    /** K1 rules: a text whose ack never comes is marked failed; a 403 on the socket fetches a new token. */
    @Test
    public void unacknowledgedTextFailsAndRefusedSocketFetchesNewToken() {
        WPTLeaveMessageActivity chat = openChat();
        DurationImManager.INSTANCE.stopIm();
        AppRunner.settle(300);
        type(chat, "在吗？");
        send(chat).performClick();
        MessageBean.DataBean.MsgDataBean sent = last(rows(chat));
        assertEquals(1, sent.getLoad_type());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, sent.getLoad_type());

        int tokens = AppRunner.server().calls("index/n-socket-token").size();
        AppRunner.server().refuseNextSocket();
        DurationImManager.INSTANCE.startConnectionIm();
        AppRunner.settle(2000);
        assertTrue(AppRunner.server().calls("index/n-socket-token").size() > tokens);
    }

    /** K2: customer service (user/get-customer-service) opens the chat with the service account. */
    @Test
    public void customerServiceOpensChat() {
        Activity report = AppRunner.launch(ReportAddActivity.class, new Intent());
        JumpPageUtil.startServiceIM(report);
        AppRunner.settle(1000);
        Activity chat = AppRunner.followNextStarted();
        assertTrue(chat instanceof WPTLeaveMessageActivity);
        assertEquals("u9000", chat.getIntent().getStringExtra("uri"));
        assertEquals("有匠小助手", chat.getIntent().getStringExtra("name"));
        assertFalse(AppRunner.server().calls("message/enter-get-chat-content").isEmpty());
        assertTrue(AppRunner.texts(chat).toString(), AppRunner.texts(chat).contains("有匠小助手"));
    }

    private static WPTLeaveMessageActivity openChat() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent());
        TestSession.login(main);
        AppRunner.settle(1500);
        WPTLeaveMessageActivity.startActivity(main, "u2001", "龙泉窑·沈师傅", "");
        WPTLeaveMessageActivity chat = (WPTLeaveMessageActivity) AppRunner.followNextStarted();
        assertNotNull(chat);
        return chat;
    }

    private static void type(Activity chat, String text) {
        ((com.brabenor.im.view.ChatInput) chat.findViewById(R.id.input_panel)).getEditText().setText(text);
    }

    private static View send(Activity chat) {
        return find(chat.findViewById(R.id.input_panel), "发送");
    }

    private static List<MessageBean.DataBean.MsgDataBean> rows(Activity chat) {
        ListAdapter adapter = ((ListView) chat.findViewById(R.id.listview)).getAdapter();
        List<MessageBean.DataBean.MsgDataBean> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MessageBean.DataBean.MsgDataBean) {
                rows.add((MessageBean.DataBean.MsgDataBean) adapter.getItem(i));
            }
        }
        return rows;
    }

    /** The list row (the item_message root) that shows this name. */
    private static View row(Activity activity, String name) {
        View view = find(((MainActivity) activity).fragments[2].getView(), name);
        while (view.getId() != R.id.layoutSwipe) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
