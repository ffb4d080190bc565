/*
 * Robolectric tests of the delivery-address pages, each run signed in as one account. The first
 * walks the whole flow from the list page: add an address with an area, change its street, then
 * delete it, waiting after each save for the list to show the change. The second opens the add
 * page directly and checks that saving without an area is refused with a toast.
 */
package com.fenbevex.accountsmodule;

import static com.fenbevex.accountsmodule.AccountsHost.*;
import static com.fenbevex.testsupport.AppUser.*;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevex.accountsmodule.creditsmall.addrinfo.AddAddressPage;
import com.fenbevex.accountsmodule.creditsmall.addrinfo.AddressInfoListPage;
import com.fenbevex.accountsmodule.creditsmall.addrinfo.ModifyAddressPage;
import com.fenbevex.accountsmodule.creditsmall.addrinfo.dialog.DeleteAddressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Delivery addresses (add, edit, delete). */
@RunWith(RobolectricTestRunner.class)
public class AddressesJobTest {

    @Before
    public void setUp() {
        signIn("13900060001");
    }

    @Test
    public void addAnAddressChangeItThenDeleteIt() {
        AddressInfoListPage addresses = open("/needLoginCreditsMall/addressInfoListPage", null, AddressInfoListPage.class);
        tapText(addresses, "新增收货地址");
        AddAddressPage add = opened(AddAddressPage.class);
        type(add, R.id.nameEditText, "王护士");
        type(add, R.id.phoneEditText, "13900060001");
        tapText(add, "所在地区");
        // (the areas' preload may still show its progress dialog: the picker, a plain dialog, comes after it)
        tapInDialog(Dialog.class, "确定");
        type(add, R.id.addressEditText, "长安街1号");
        tapText(add, "保存");
        // Saving closes the add page, and the test waits for that before reading the list page it
        // came from.
        waitUntil("the address saved", add::isFinishing);
        RecyclerView list = addresses.findViewById(R.id.listRecyclerView);
        waitUntil("the address listed", () -> shows(list, "长安街1号"));

        // The edit page is reached through that street's row edit icon.
        tapInRow(list, "长安街1号", R.id.modifyAddImageView);
        ModifyAddressPage modify = opened(ModifyAddressPage.class);
        // The edit page fills its fields after loading, so typing waits until the saved name
        // shows.
        waitUntil("the address loaded", () -> "王护士".equals(text(modify, R.id.nameEditText)));
        type(modify, R.id.addressEditText, "长安街2号");
        tapText(modify, "保存");
        waitUntil("the change listed", () -> shows(list, "长安街2号"));

        tapInRow(list, "长安街2号", R.id.modifyAddImageView);
        ModifyAddressPage again = opened(ModifyAddressPage.class);
        // Deletion is started from the edit page and confirmed in its dialog, then the list must
        // drop the street.
        tapText(again, "删除收货地址");
        tapInDialog(DeleteAddressDialog.class, R.id.confirmTextView);
        waitUntil("the address gone", () -> !shows(list, "长安街2号"));
    }

    @Test
    public void anAddressNeedsItsArea() {
        AddAddressPage add = open("/needLoginCreditsMall/addAddressPage", null, AddAddressPage.class);
        type(add, R.id.nameEditText, "王护士");
        type(add, R.id.phoneEditText, "13900060001");
        type(add, R.id.addressEditText, "长安街1号");
        // Name, phone and street are filled but no area is picked, so the toast comes from the
        // area check.
        tapText(add, "保存");
        assertEquals("请选择所在地区", lastToast());
    }
}
