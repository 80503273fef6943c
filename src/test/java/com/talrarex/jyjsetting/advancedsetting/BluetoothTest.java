/*
 * Drives the Bluetooth page through Robolectric's Bluetooth shadows, opening it directly with
 * model "advance_bluetooth" in the param_bundle instead of through the menu. The adapter comes
 * from BluetoothModel's singleton and is switched on or off before the page opens. Each broadcast
 * goes through the application, followed by Panel.settle. Rows are located by the texts they show,
 * not by position. The first test is one ordered sequence: each step reads the state the previous
 * one left, so steps cannot be reordered or split.
 */
package com.talrarex.jyjsetting.advancedsetting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talrarex.jyjsetting.Panel;
import com.talrarex.jyjsetting.R;
import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;
import com.talrarex.jyjsetting.advancedsetting.view.BluetoothFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

    /**
     * settle after sending lets receivers, and any background or main-thread work they start,
     * finish before the caller asserts.
     */
    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        Panel.settle();
    }

    /**
     * Searches only rows currently attached as children of the list, not every adapter item. It
     * fails with the list's texts when no row shows name.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Panel.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + Panel.texts(list));
    }

    private static Panel openPage() {
        Bundle bundle = new Bundle();
        bundle.putString("model", "advance_bluetooth");
        Panel panel = Panel.start(bundle);
        // The page comes from the bundle's model key alone; the message prints the fragment found
        // in its place if the check fails.
        assertTrue(String.valueOf(panel.page()), panel.page() instanceof BluetoothFragment);
        return panel;
    }

    /** Scan lists the device under "Available"; pairing moves it to "Paired"; connect, rename, disconnect, unpair. */
    @Test
    public void scanPairConnectRenameDisconnectUnpair() {
        // TestSystemApplication clears BluetoothModel's singleton before each test, so this
        // adapter is the one the newly opened page uses.
        BluetoothAdapter adapter = BluetoothModel.getInstance().getBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
        // Later assertions read connect and disconnect from this proxy's connection state, so it
        // must be registered for HEADSET before the page opens.
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        BluetoothDevice speaker = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(speaker).setName("Speaker");
        shadowOf(speaker).setBluetoothClass(new BluetoothClass(0x200404)); // audio/video headset

        Panel panel = openPage();
        // With the adapter enabled, opening the page starts discovery without any click.
        assertTrue(adapter.isDiscovering());
        RecyclerView list = panel.find(R.id.rv_bluetooth);
        send(new Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED));
        send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker)
                .putExtra(BluetoothDevice.EXTRA_RSSI, (short) -50));
        // Before any bond the paired section shows its empty text, and the found device appears
        // under "Available devices".
        assertEquals(Arrays.asList("Paired devices", "No paired devices", "Available devices", "Speaker"),
                Panel.texts(list));

        // setCreatedBond(true) makes the shadow's createBond succeed, so clicking the available
        // row bonds the speaker; the same click stops discovery.
        shadowOf(speaker).setCreatedBond(true);
        row(list, "Speaker").performClick();
        Panel.settle();
        assertEquals(BluetoothDevice.BOND_BONDED, speaker.getBondState());
        assertFalse(adapter.isDiscovering());
        // The bonded set is filled before the bond-state broadcast, so the page's reload of paired
        // devices finds the speaker.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(speaker)));
        send(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        // Runs delayed main-looper work due within 1.5 s before the list is read again.
        Panel.idle(1500);
        // After bonding, the speaker moves under "Paired devices" with its Settings entry, and the
        // available section is left empty.
        assertEquals(Arrays.asList("Paired devices", "Speaker", "Settings", "Available devices"), Panel.texts(list));

        // A click on a paired row connects it; the row then shows "Connected".
        row(list, "Speaker").performClick();
        Panel.settle();
        assertEquals(BluetoothProfile.STATE_CONNECTED, headset.getConnectionState(speaker));
        assertTrue(Panel.texts(row(list, "Speaker")).contains("Connected"));

        row(list, "Speaker").findViewById(R.id.iv_device_setting).performClick();
        Panel.settle();
        EditText name = panel.find(R.id.et_bluetooth_name);
        assertEquals("Speaker", name.getText().toString());
        // An empty name must leave Save disabled; the valid name typed next is then saved as the
        // device alias.
        name.setText("");
        assertFalse(panel.find(R.id.btn_save).isEnabled());
        name.setText("Desk speaker");
        panel.click(R.id.btn_save);
        assertEquals("Desk speaker", speaker.getAlias());
        // After saving, the list is visible again and the row is found by its new alias.
        assertEquals(View.VISIBLE, list.getVisibility());

        row(list, "Desk speaker").findViewById(R.id.btn_disconnect).performClick();
        Panel.settle();
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, headset.getConnectionState(speaker));
        // The ACL_DISCONNECTED broadcast is what removes the "Connected" text; the disconnect
        // click alone changes only the headset state.
        send(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker));
        assertFalse(Panel.texts(list).contains("Connected"));

        row(list, "Desk speaker").findViewById(R.id.iv_device_setting).performClick();
        Panel.settle();
        // btn_ingore unpairs the device; the idle covers delayed work before the bond state is
        // read as BOND_NONE.
        panel.click(R.id.btn_ingore);
        Panel.idle(1500);
        assertEquals(BluetoothDevice.BOND_NONE, speaker.getBondState());
    }

    /** Bluetooth off: the "off" panel instead of the list, and no scan. */
    @Test
    public void bluetoothOffShowsOffPanel() {
        BluetoothAdapter adapter = BluetoothModel.getInstance().getBluetoothAdapter();
        // With the adapter off, the page shows rl_bluetooth_not_open, hides the list and starts no
        // discovery.
        shadowOf(adapter).setEnabled(false);
        Panel panel = openPage();
        assertEquals(View.VISIBLE, panel.find(R.id.rl_bluetooth_not_open).getVisibility());
        assertEquals(View.GONE, panel.find(R.id.ll_bluetooth_list).getVisibility());
        assertFalse(adapter.isDiscovering());
    }
}
