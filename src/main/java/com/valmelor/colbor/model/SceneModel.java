/*
 * A scene with an id, a name, demo and share flags and a list of groups, which can be passed
 * through a Parcel. The four-argument constructor starts with an empty group list, while the
 * no-argument one leaves it null. getGroupList returns the stored list itself, so callers change
 * the scene's groups in place.
 */
package com.valmelor.colbor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SceneModel implements Parcelable {

    private boolean isDemoScene, isShareScene;
    private int sceneId;
    private String sceneName;
    private List<GroupModel> groupList;

    public SceneModel() { }

    public SceneModel(boolean isDemoScene, boolean isShareScene, int sceneId, String sceneName) {
        this.isDemoScene = isDemoScene;
        this.isShareScene = isShareScene;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        groupList = new ArrayList<>();
    }

    /**
     * Each boolean comes back from one byte, with any non-zero value meaning true, mirroring the 1
     * or 0 that writeToParcel writes. Groups are rebuilt with GroupModel.CREATOR, so GroupModel
     * must be Parcelable, and the read order must match the write order exactly.
     */
    public SceneModel(Parcel in) {
        isDemoScene = in.readByte() != 0;
        isShareScene = in.readByte() != 0;
        sceneId = in.readInt();
        sceneName = in.readString();
        groupList = in.createTypedArrayList(GroupModel.CREATOR);
    }

    public static final Creator<SceneModel> CREATOR = new Creator<SceneModel>() {
        @Override
        public SceneModel createFromParcel(Parcel in) {
            return new SceneModel(in);
        }

        @Override
        public SceneModel[] newArray(int size) {
            return new SceneModel[size];
        }
    };

    public List<GroupModel> getGroupList() {
        return groupList;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public boolean isDemoScene() {
        return isDemoScene;
    }

    public boolean isShareScene() {
        return isShareScene;
    }

    public void setDemoScene(boolean demoScene) {
        isDemoScene = demoScene;
    }

    public void setGroupList(List<GroupModel> groupList) {
        this.groupList = groupList;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setShareScene(boolean shareScene) {
        isShareScene = shareScene;
    }

    @Override
    public String toString() {
        return "SceneModel{" +
                "isDemoScene=" + isDemoScene +
                "isShareScene=" + isShareScene +
                ", sceneId=" + sceneId +
                ", sceneName='" + sceneName + '\'' +
                ", groupList=" + groupList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isDemoScene ? 1 : 0));
        dest.writeByte((byte) (isShareScene ? 1 : 0));
        dest.writeInt(sceneId);
        dest.writeString(sceneName);
        // Written as a typed list so the Parcel constructor can read it back with
        // createTypedArrayList; a null list is written as a marker and reads back as null.
        dest.writeTypedList(groupList);
    }
}
