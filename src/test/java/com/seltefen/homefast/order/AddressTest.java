/*
 * Tests the address book: the list, adding through the editor, editing, deleting, the location
 * button, and offline failures. Before each test the user is signed in, the list is opened with a
 * "data" extra of 0, and the test waits for at least two rows. editor opens the activity the list
 * started last, after tapping a row's edit button when a receiver is given. Each change is then
 * checked twice: on the server through stored, and in the list's adapter through row.
 */
package com.seltefen.homefast.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.seltefen.homefast.AppRun;
import com.seltefen.homefast.R;
import com.seltefen.homefast.bean.AddressEntity;
import com.seltefen.homefast.ui.activity.user.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The address list, adding an address, editing and deleting one. */
public class AddressTest extends OrderTestBase {

    /**
     * Set before every test by openList; editor, row and the tests all read through them.
     */
    private Activity list;
    private ListView rows;

    @Before
    public void openList() throws Exception {
        signIn(CONSUMER_PHONE, CONSUMER_PASSWORD);
        list = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("data", 0));
        rows = list.findViewById(R.id.listView);
        assertTrue(AppRun.waitFor(() -> rows.getChildCount() >= 2));
    }

    /** The editor that the list, or the row of that receiver, started. */
    private Activity editor(String receiver) {
        if (receiver != null) {
            // row returns an adapter position, but getChildAt takes the index of a visible row, so
            // the two agree only while the list is scrolled to its top; a receiver not in the list
            // gives -1 and no child.
            click(rows.getChildAt(row(receiver)).findViewById(R.id.tvEdit));
        }
        // The caller must first tap something that starts the editor, such as btn_right,
        // btnLocation or the row's edit button.
        return AppRun.open(shadowOf(list).getNextStartedActivity());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Whether the server holds an address of that receiver and street. */
    private static boolean stored(String receiver, String street) throws Exception {
        // The receiver must match as a whole JSON field, while the street is matched anywhere in
        // the text; with an empty street, as in the delete check, the receiver alone decides.
        String all = list("/Consumer/getAddress").toString();
        return all.contains("\"areceiver\":\"" + receiver + "\"") && all.contains(street);
    }

    private int row(String receiver) {
        // Returns the first adapter position whose receiver matches, or -1 if there is none.
        for (int i = 0; i < rows.getCount(); i++) {
            if (receiver.equals(((AddressEntity) rows.getAdapter().getItem(i)).getAreceiver())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        click(list.findViewById(R.id.btn_right));
        Activity add = editor(null);
        click(add.findViewById(R.id.btnSubmit));
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        // the region picker opens on 江苏 常州 新北; 浙江 (杭州 西湖) is picked
        click(add.findViewById(R.id.tvProvince));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, wheels(d).get(0).getValue());
        // Only the province wheel is moved; the label below shows that the city and district
        // follow it.
        wheels(d).get(0).setValue(2);
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        // The spacing between province, city and district in the label is part of the check.
        assertEquals("浙江省   杭州市    西湖区", text(add, R.id.tvProvince));
        type(add, R.id.etAddress, "文三路9号");
        type(add, R.id.etReceiver, "小刚");
        click(add.findViewById(R.id.btnSubmit));
        // Region, street and receiver are filled in but the phone is not, so that is the field now
        // reported.
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etPhone, "13900000009");
        click(add.findViewById(R.id.btnSubmit));
        // The wait needs both the editor closing and the new receiver in the list, which shows the
        // list reloaded after the save.
        assertTrue(AppRun.waitFor(() -> add.isFinishing() && row("小刚") >= 0));
        assertTrue(stored("小刚", "文三路9号"));

        Activity edit = editor("小刚");
        // The same editor opened from a row is titled for editing and shows the stored street.
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("文三路9号", text(edit, R.id.etAddress));
        type(edit, R.id.etReceiver, "小刚刚");
        click(edit.findViewById(R.id.btnSubmit));
        assertTrue(AppRun.waitFor(() -> edit.isFinishing() && row("小刚刚") >= 0));
        assertTrue(stored("小刚刚", "文三路9号"));

        Activity delete = editor("小刚刚");
        click(delete.findViewById(R.id.btn_right));
        assertTrue(AppRun.waitFor(() -> delete.isFinishing() && row("小刚刚") < 0));
        // An empty street leaves only the receiver to match, so no address of that receiver may
        // remain.
        assertFalse(stored("小刚刚", ""));
    }

    @Test
    public void listOutsideCheckoutAndLocation() {
        // outside checkout a row tap picks nothing
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertFalse(list.isFinishing());
        click(list.findViewById(R.id.btnLocation));
        // The location lookup may take time before it starts the editor, so the test waits for a
        // started activity instead of asserting it at once.
        AppRun.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Activity add = editor(null);
        assertEquals("新建地址", text(add, R.id.tv_title));
        // The new editor opens with the region and street of the current location already filled
        // in.
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tvProvince));
        assertEquals("科技园路", text(add, R.id.etAddress));
    }

    @Test
    public void offlineTheListAndTheEditorEndTheirWait() throws Exception {
        AppRun.offline(true);
        View frame = list.findViewById(R.id.ptrFrame);
        ((PtrFrameLayout) frame).autoRefresh();
        // A forced refresh while offline must end its indicator and toast the failure.
        assertTrue(AppRun.waitFor(() -> !AppRun.refreshing(frame)));
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        // Both editors are opened while offline; every field is valid, so only the network can
        // make their calls fail.
        Activity edit = editor(((AddressEntity) rows.getAdapter().getItem(0)).getAreceiver());
        click(list.findViewById(R.id.btn_right));
        Activity add = editor(null);
        type(add, R.id.tvProvince, "浙江省   杭州市    西湖区");
        type(add, R.id.etAddress, "文三路9号");
        type(add, R.id.etReceiver, "小刚");
        type(add, R.id.etPhone, "13900000009");
        // The edit screen's save, its delete and the new address's save each clear the toast and
        // then wait for the failure toast with the loading wait ended.
        for (View v : new View[]{edit.findViewById(R.id.btnSubmit), edit.findViewById(R.id.btn_right), add.findViewById(R.id.btnSubmit)}) {
            ShadowToast.reset();
            click(v);
            assertTrue(AppRun.waitFor(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(AppRun.loading());
        }
        // A failed call must not close either editor.
        assertFalse(edit.isFinishing() || add.isFinishing());
    }
}
