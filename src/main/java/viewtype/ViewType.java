package viewtype;

import handlers.ViewHandler;

/** The root descriptor under the name Java descriptors extend. */
public class ViewType extends ViewHandler {
}
