/*
 * Builds the wireframe node tree. For each view it picks the best-fitting descriptor from a shared
 * registry and lets that descriptor build the view's node. The descriptor receives a callback
 * pointing back at createNode, so every child goes through the same selection. All nodes built by
 * one instance share one NodeContext. The registry is process-wide, so a descriptor added or
 * removed by a bridge affects every capture.
 */
package app.capture

import android.graphics.Rect
import android.view.View
import handlers.ViewHandler
import model.PointerPayload
import nodes.NodeContext
import java.util.concurrent.CopyOnWriteArrayList

/** The wireframe registry: picks a descriptor for each view and builds its node tree. */
class FlaggedStringsParcel {
    /**
     * One context per registry instance, passed unchanged to every descriptor call in the tree.
     */
    private val context = NodeContext()
    /**
     * Recursion callback bound to this instance's createNode. Descriptors call it for child views
     * instead of choosing a descriptor themselves.
     */
    private val recursion = ViewRectFunction(5, this, FlaggedStringsParcel::class.java, "createNode",
        "createNode(Landroid/view/View;Landroid/graphics/Rect;Landroid/graphics/Rect;FF)Lmodel/PointerPayload;", 0)

    /** The node of [view] and, through the recursion callback, of its visible descendants. */
    fun createNode(view: View, clipRect: Rect, parentClipRect: Rect, scaleX: Float, scaleY: Float): PointerPayload =
        handlerFor(view).createNode(view, clipRect, parentClipRect, scaleX, scaleY, recursion, context)

    /**
     * handlerFor keeps only descriptors whose isCapturable accepts the view, then compares
     * getPriority and then class depth. maxWithOrNull keeps the first of equal elements, so on a
     * full tie the earlier entry in the list wins.
     */
    companion object {
        // Fallback when no descriptor accepts the view.
        private val root = ViewHandler()

        /** One instance of every descriptor; bridges add and remove theirs. */
        val handlers: MutableList<ViewHandler> = CopyOnWriteArrayList(listOf(
            AbsSeekBarType(), ActionBarContainerType(), ActionBarContextViewType(), ActionBarOverlayLayoutType(),
            ActionMenuItemViewType(), ActionMenuViewLegacyType(), ActionMenuViewType(), AlertDialogLayoutType(),
            AlertDialogLayoutCompatType(), AndroidViewHolderHandler(), AppCompatAutoCompleteTextViewType(),
            AppCompatButtonType(), AppCompatCheckBoxType(), AppCompatCheckedTextViewType(), AppCompatEditTextType(),
            AppCompatImageButtonType(), AppCompatImageViewType(), AppCompatRadioButtonType(), AppCompatRatingBarType(),
            AppCompatSeekBarType(), AppCompatSpinnerType(), AppCompatTextViewType(), AppCompatToggleButtonType(),
            AutoCompleteTextViewType(), BarChartType(), BarLineChartBaseType(), BaselineLayoutType(),
            BottomNavigationItemViewType(), ButtonBarLayoutInternalType(), ButtonBarLayoutType(), ButtonType(),
            CardViewHandler(), CartesianChartViewHandler(), ChartType(), CheckBoxType(), CheckableImageButtonType(),
            CheckedTextViewType(), ChipGroupType(), ChipType(), CircleImageViewType(), ComposeViewHandler(),
            ComposeViewType(), CompoundButtonType(), ConstraintLayoutHandler(), ContentFrameLayoutHandler(),
            ContentLoadingProgressBarType(), DatePickerType(), DayPickerViewPagerType(), DayPickerViewType(),
            DecorViewType(), DialogTitleType(), DialogViewAnimatorType(), DrawerLayoutType(), DropDownListViewType(),
            EditTextType(), FixedDrawerLayoutType(), FlexboxLayoutType(), FloatingActionButtonType(), FlowLayoutType(),
            FragmentContainerViewType(), FrameLayoutType(), GridViewType(), HorizontalBarChartType(),
            HorizontalScrollViewHandler(), ImageButtonHandler(), ImageViewType(), LinearLayoutCompatType(),
            LinearLayoutType(), ListMenuItemViewType(), ListMenuItemViewInternalType(), ListViewType(), MaterialButtonType(),
            MaterialCardViewHandler(), MaterialCheckBoxType(), MaterialRadioButtonType(), MaterialTextViewType(),
            MenuDropDownListViewType(), MenuDropDownListViewCompatType(), NavigationMenuItemViewType(),
            NavigationMenuViewType(), NavigationViewType(), NumericTextViewType(), OverflowMenuButtonType(),
            PercentFrameLayoutType(), PhoneWindowDecorViewType(), PopupBackgroundViewType(), PopupDecorViewType(),
            PopupViewContainerType(), PreferenceImageViewType(), ProgressBarType(), RadialTimePickerHandler(),
            RadioButtonType(), RadioGroupType(), RatingBarType(), RecycleListViewType(), RecyclerViewImplType(),
            RecyclerViewType(), RelativeLayoutType(), RippleContainerType(), ScrimInsetsFrameLayoutType(),
            ScrollViewType(), SearchAutoCompleteType(), SearchViewType(), SeekBarType(), ShapeableImageViewType(),
            SimpleMonthViewType(), SnackbarContentLayoutType(), SnackbarLayoutType(), SpaceType(), SpinnerType(),
            SwipeRefreshLayoutType(), SwitchCompatHandler(), SwitchMaterialType(), TabViewType(), TableLayoutType(),
            TableRowType(), TextInputEditTextType(), TextInputTimePickerViewType(), TextViewType(),
            TextureViewHandler(), TimePickerHandler(), ToggleButtonType(), ToolbarType(), ViewAnimatorType(),
            ViewPager2Type(), ViewPagerType(), ViewsHandlerHandler(), WebViewHandler(),
        ))

        /**
         * The descriptor for [view] among those that accept it: the highest priority, then the class
         * nearest to the view's own; the root when none does.
         */
        fun handlerFor(view: View): ViewHandler = handlers.filter { it.isCapturable(view) }
            .maxWithOrNull(compareBy({ it.getPriority(view) }, { depth(it.getViewClass()) })) ?: root

        // Counts the class and all its superclasses. Button gives 4 (Button, TextView, View,
        // Object) and TextView gives 3, so at equal priority ButtonType beats TextViewType for a
        // Button. A class that failed to load is null and counts 0.
        private fun depth(viewClass: Class<*>?): Int = generateSequence(viewClass) { it.superclass }.count()
    }
}
