package com.callatro.data.model.busevents;

public class PermissionRequest {

    private final int requestCode;
    private final String[] permissions;

    public PermissionRequest(int requestCode, String[] permissions) {
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
