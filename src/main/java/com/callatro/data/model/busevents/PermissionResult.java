package com.callatro.data.model.busevents;

public class PermissionResult {

    private final int requestCode;
    private final boolean granted;

    public PermissionResult(int requestCode, boolean granted) {
        this.requestCode = requestCode;
        this.granted = granted;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isGranted() {
        return granted;
    }
}
