package menuview

import menu.MenuCallback
import menu.MenuModel

/** Presents [menu] as action items and reports to [callback]. */
class ActionPresenter(val menu: MenuModel?, val callback: MenuCallback?)
