// Stand-in for the swipe library's item manager (com.daimajia.swipe, not served): keeps track of
// the swipe rows an adapter binds and, in Single mode, closes the others when one opens.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemMangerImpl {
    /** The adapter's id of the SwipeLayout in a row. */
    public interface SwipeLayoutIdProvider {
        int getSwipeLayoutResourceId(int position);
    }

    private final SwipeLayoutIdProvider idProvider;
    private final Set<SwipeLayout> layouts = new HashSet<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemMangerImpl(SwipeLayoutIdProvider idProvider) {
        this.idProvider = idProvider;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public Attributes.Mode getMode() {
        return mode;
    }

    public void bindView(View view, int position) {
        View found = view.findViewById(idProvider.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        if (layouts.add(layout)) {
            layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onOpen(SwipeLayout opened) {
                    if (mode == Attributes.Mode.Single) {
                        for (SwipeLayout other : layouts) {
                            if (other != opened && other.getOpenStatus() != SwipeLayout.Status.Close) {
                                other.close(true);
                            }
                        }
                    }
                }

                @Override
                public void onClose(SwipeLayout closed) {
                }
            });
        }
    }
}
