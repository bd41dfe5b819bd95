/*
 * Pairs the project case screen with its presenter: the presenter takes submit, edit and image
 * upload requests and answers through View. The key given to uploadPic comes back unchanged in
 * onPicUploadSuccess so the screen can find the item.
 */
package com.syvirio.mmzx.ui.company.project;

import com.syvirio.mmzx.ResultCallback;
import com.syvirio.mmzx.data.model2.ProjectCaseInfo;

import java.util.List;

//项目案例
public interface ProjectCaseContract {

    interface View {

        void onSubmitSuccess();

        void onSubmitFailed(String string);

        /**
         * localPath is the picked original, showUrl the file that was uploaded, url the address
         * the upload returned.
         */
        void onPicUploadSuccess(String localPath,String showUrl,String url,int itemKey);

        void onPicUploadFailed(String string);

        void onEditSuccess(int caseId);

        void showMessage(String msg);


    }

    /**
     * attachView attaches the view that receives every result.
     */
    interface Presenter extends ResultCallback<ProjectCaseContract.View> {

        void submitProjects(List<ProjectCaseInfo> projectList);

        void editProject(int caseId,ProjectCaseInfo info);

        void uploadPic(String localPath,String path,int key);

    }
}
