/*
 * Lets AppPresenter show the app list, messages and the refresh and progress state.
 */
package app.manage.apps;

import app.model.AppInfo;

import java.util.List;

public interface AppView {

    void showApps(List<AppInfo> appList);

    void showMessage(String message);

    void finishRefresh();

    void showProgress();
}
