package com.evtaza.connectworld.gift.ui;

import com.evtaza.connectworld.gift.model.GlobalWinGiftEntity;

import java.util.ArrayDeque;

/**
 * Queues lucky wins and shows them one after another in the bound GlobalWinLayout.
 */
public class GlobalWinNotifyManager {

    private final ArrayDeque<GlobalWinGiftEntity> queue = new ArrayDeque<>();
    private GlobalWinLayout layout;
    private boolean showing;

    public void bindLayout(GlobalWinLayout layout) {
        this.layout = layout;
        showing = false;
        showNext();
    }

    public void addWinNotify(GlobalWinGiftEntity entity) {
        queue.add(entity);
        showNext();
    }

    private void showNext() {
        if (layout == null || showing || queue.isEmpty()) {
            return;
        }
        showing = true;
        GlobalWinLayout target = layout;
        target.show(queue.poll(), () -> {
            // A win shown in a layout bound before the current one does not hold the queue.
            if (target == layout) {
                showing = false;
                showNext();
            }
        });
    }
}
