/*
 * Handles MaterialCardView, found by name when the handler is built, like a card, but its empty
 * collectChildren adds nothing to the list.
 */
package app.capture

import android.view.View
import model.PointerSegment
import reflection.ClassResolver
import java.util.ArrayList

class MaterialCardViewHandler : CardViewHandler() {

    val cardClass: Class<*>? = ClassResolver.findClass(
            "com.google.android.material.card.MaterialCardView"
    )

    override fun getViewClass(): Class<*>? {
        return cardClass
    }

    override fun collectChildren(view: View, children: ArrayList<PointerSegment>?) {
    }
}
