/*
 * Host-activity callback that opens the edit dialog for a group row.
 */
package com.valmelor.colbor.ui.fragment;

import com.valmelor.colbor.model.GroupModel;

public interface GroupListener {

    void showModifyGroupDialog(GroupModel groupModel, int sceneId, int position);

}
