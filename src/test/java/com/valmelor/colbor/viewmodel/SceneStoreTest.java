/*
 * Checks that scenes, groups and fixture names survive a reload, and that the preset for a
 * reported model shapes a light and the groups built from it. reload makes a new MainViewModel and
 * loads the stored data into it, so each assertion after it reads what was saved rather than what
 * is held in memory. A light exists only after a search report is parsed, and the device list it
 * joins is shared, so one test removes the light to have it reported again.
 */
package com.valmelor.colbor.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valmelor.colbor.Harness;
import com.valmelor.colbor.ble.BleManager;
import com.valmelor.colbor.ble.DeviceDataSource;
import com.valmelor.colbor.ble.agreement.ReportPackage;
import com.valmelor.colbor.model.DeviceModel;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.ScanDeviceModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.model.page.NewGroupPageModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Scenes, groups and fixture names are kept across restarts; product presets shape a light. */
@RunWith(RobolectricTestRunner.class)
public class SceneStoreTest {
    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        // The BLE manager gets the application before any report is parsed.
        BleManager.getInstance().init(app);
    }

    @Test
    public void sceneGroupAndFixtureNameAreFoundAgainAfterAReload() {
        MainViewModel main = reload();
        // Adds a scene and makes it the current one, which updateScene then names "Studio".
        main.insertScene(app, false, 0, null);
        main.updateScene(app, "Studio");
        SceneModel scene = main.getMainPageModelValue().getCurrentScene();
        // Parsing the report for the current scene adds the light at address 0a0b to the shared
        // device list.
        ReportPackage.parseData(app, Harness.searchReport(scene.getSceneId(), "0a0b", 40409, 5, 100, 4800));
        DeviceModel light = DeviceDataSource.getInstance().addressAcquisitionDevice("0a0b");
        // The light's effect-disable flag is carried into the group built from it.
        light.setEffectDisable(true);

        NewGroupViewModel newGroup = new NewGroupViewModel();
        newGroup.setNewGroupPageModel(new NewGroupPageModel(scene, List.of(new ScanDeviceModel(true, light))));
        GroupModel group = newGroup.createGroup(app);
        assertTrue(group.isEffectDisable());
        newGroup.insertGroup(app, group);
        // Stores the light's name under its address.
        main.insertDevice(app, light, "Key light");

        main = reload();
        scene = main.getMainPageModelValue().getCurrentScene();
        assertEquals("Studio", scene.getSceneName());
        assertEquals(group.getGroupId(), scene.getGroupList().get(0).getGroupId());
        // Removing the light makes the next report build it again, so the name must come from
        // storage.
        DeviceDataSource.getInstance().getDeviceList().remove(light); // gone, then seen again
        ReportPackage.parseData(app, Harness.searchReport(scene.getSceneId(), "0a0b", 40409, 5, 100, 4800));
        assertEquals("Key light", DeviceDataSource.getInstance().addressAcquisitionDevice("0a0b").getDeviceName());

        // MainActivity hands updateGroup the scene id.
        main.updateGroup(app, scene.getSceneId(), scene.getGroupList().get(0), "Backs");
        main.insertDevice(app, light, "Fill light");
        main = reload();
        scene = main.getMainPageModelValue().getCurrentScene();
        assertEquals("Backs", scene.getGroupList().get(0).getGroupName());
        assertEquals("Fill light", new data.DeviceListLoader().loadDevices(app).get(0).getDeviceName());

        // Deletes the only group, at index 0 of the scene's list.
        main.deleteGroup(app, scene.getGroupList().get(0), 0);
        assertTrue(reload().getMainPageModelValue().getCurrentScene().getGroupList().isEmpty());
        main.deleteScene(app);
        // One scene remains in storage after the current one is deleted.
        assertEquals(1, reload().getMainPageModelValue().getSceneList().size());
    }

    @Test
    public void presetDataGivesALightItsNameCctRangeAndEffectSettings() {
        // The preset of model 40409 gives the light its name, its G/M flag and random effects.
        ReportPackage.parseData(app, Harness.searchReport(7, "5678", 40409, 5, 100, 4800));
        DeviceModel light = DeviceDataSource.getInstance().addressAcquisitionDevice("5678");
        // The preset name is followed by the light's address.
        assertEquals("Lumora R 5678", light.getDeviceName());
        assertTrue(light.isHasGR());
        assertTrue(light.isEffectRandom());

        NewGroupViewModel newGroup = new NewGroupViewModel();
        newGroup.setNewGroupPageModel(new NewGroupPageModel(new SceneModel(false, false, 7, "Set"), List.of(new ScanDeviceModel(true, light))));
        GroupModel group = newGroup.createGroup(app);
        // The group's CCT range, step and random-effect version come from the light's preset and
        // not from the scene.
        assertEquals(2500, group.getMinimumCctValue());
        assertEquals(10000, group.getMaximumCctValue());
        assertEquals(100, group.getCctMultiple());
        assertEquals(1, group.getEffectRandomVersion());
        assertTrue(group.isHasGR());
    }

    /**
     * A fresh view model on each call, so nothing carries over in memory from the one before.
     */
    private MainViewModel reload() {
        MainViewModel main = new MainViewModel();
        main.setPageInitData(app);
        return main;
    }
}
