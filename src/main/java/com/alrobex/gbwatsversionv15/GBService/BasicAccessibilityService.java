package com.alrobex.gbwatsversionv15.GBService;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Presses the messenger's send button for a message that AutoTextActivity marked with two
 * "\u0007" characters at its end. Unmarked messages are left to the user.
 */
public class BasicAccessibilityService extends AccessibilityService {

    private static final String MARKER = "\u0007\u0007";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event.getPackageName() == null) {
            return;
        }
        String packageName = event.getPackageName().toString();
        if (!packageName.equals("com.whatsapp") && !packageName.equals("com.whatsapp.w4b")) {
            return;
        }
        AccessibilityNodeInfo root = event.getSource();
        if (root == null) {
            return;
        }
        // The event's source may be any part of the window; its topmost parent is the window root.
        while (root.getParent() != null) {
            root = root.getParent();
        }
        AccessibilityNodeInfo entry = findById(root, packageName + ":id/entry");
        if (entry == null || entry.getText() == null || !entry.getText().toString().endsWith(MARKER)) {
            return;
        }
        AccessibilityNodeInfo send = findById(root, packageName + ":id/send");
        if (send != null) {
            send.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
    }

    private static AccessibilityNodeInfo findById(AccessibilityNodeInfo node, String viewId) {
        if (viewId.equals(node.getViewIdResourceName())) {
            return node;
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            if (child != null) {
                AccessibilityNodeInfo found = findById(child, viewId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onInterrupt() {
    }
}
