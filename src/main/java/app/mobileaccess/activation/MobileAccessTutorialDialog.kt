/*
 * Shows a full-screen, swipeable tutorial as a dialog. onCreateView reads a type from the
 * arguments and fills a slide list with drawable and text pairs for that type. It hands the list
 * to a ViewPager adapter with a dot indicator. The adapter builds one page per slide, and tapping
 * the close icon or the last page's button dismisses the dialog through a shared click callback.
 * onStart then stretches the window to the screen and sets its background colour.
 */
package app.mobileaccess.activation

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import me.relex.circleindicator.CircleIndicator
import java.util.ArrayList

class MobileAccessTutorialDialog: DialogFragment() {

    /**
     * Callback for page taps. The only implementation here ignores position and view and just
     * dismisses.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    /**
     * Rebuilt on every onCreateView, and read directly by the adapter's instantiateItem.
     */
    private var tutorialInfoList: ArrayList<TutorialInfo>? = null
    /**
     * Holds -1 until onCreateView replaces it from the arguments.
     */
    private var tutorialType: Int = -1

    companion object {
        /**
         * No slide branch matches 0, so this type yields an empty pager.
         */
        const val UNSET_TYPE = 0
        private const val ARG_TYPE = "MobileAccessTutorialDialog.ARG_TYPE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the default dialog frame, and the theme supplies the rest of the look.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.AppTheme_Dialog_NoTitle
        )
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = layoutInflater.inflate(
            R.layout.dialog_tutorial, container, false
        )
        val mViewPager = view.findViewById<ViewPager>(R.id.mViewPager)
        val mViewCircleIndicator: CircleIndicator = view.findViewById(R.id.viewCircleIndicator)

        // Get Type
        val bundle = arguments
        // Null arguments give type 1. A Bundle without ARG_TYPE gives getInt's default of 0, which
        // matches no branch and leaves the pager empty.
        tutorialType = bundle?.getInt(ARG_TYPE) ?: 1
        val context: Context = requireContext()
        // A new list is made each time, so a recreated view does not stack slides on top of the
        // old ones.
        tutorialInfoList  = ArrayList()
        // Each type selects a fixed slide set. Type 4 gives tutorial slides 1 to 4, and type 3
        // gives five visitor slides with RSVP second. Type 5 gives the last three visitor slides,
        // and type 2 gives two instruction slides. Type 1 gives tutorial slides 1, 3 and 4, and
        // type -1 gives three tenant slides.
        if (tutorialType == 4) {
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_1,
                    resources.getString(R.string.mobile_access_tutorial_1)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_2,
                    resources.getString(R.string.mobile_access_tutorial_2)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_3,
                    resources.getString(R.string.mobile_access_tutorial_3)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_4,
                    resources.getString(R.string.mobile_access_tutorial_4)))
        } else if (tutorialType == 3) {
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial1,
                    resources.getString(R.string.visitor_mobile_access_tutorial_1)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_rsvp,
                    resources.getString(R.string.mobile_access_tutorial_rsvp)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial2,
                    resources.getString(R.string.visitor_mobile_access_tutorial_2)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial3,
                    resources.getString(R.string.visitor_mobile_access_tutorial_3)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial4,
                    resources.getString(R.string.visitor_mobile_access_tutorial_4)))
        } else if (tutorialType == 5) {
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial2,
                    resources.getString(R.string.visitor_mobile_access_tutorial_2)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial3,
                    resources.getString(R.string.visitor_mobile_access_tutorial_3)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_visitor_tutorial4,
                    resources.getString(R.string.visitor_mobile_access_tutorial_4)))
        }
        else if (tutorialType == 2) {
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial4,
                    resources.getString(R.string.mobile_access_instr_card_activated)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial5,
                    resources.getString(R.string.mobile_access_instr_delete_not_app)))
        }
        else if (tutorialType == 1) {
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_1,
                    resources.getString(R.string.mobile_access_tutorial_1)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_3,
                    resources.getString(R.string.mobile_access_tutorial_3)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.icon_tutorial_4,
                    resources.getString(R.string.mobile_access_tutorial_4)))
        }
        else if (tutorialType == -1) {
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.tenant_tutorial_01,
                    resources.getString(R.string.mobile_access_tenant_tutorial_01)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.tenant_tutorial_02,
                    resources.getString(R.string.mobile_access_tenant_tutorial_02)))
            tutorialInfoList!!.add(
                TutorialInfo(
                    R.drawable.tenant_tutorial_03,
                    resources.getString(R.string.mobile_access_tenant_tutorial_03)))
        }

        // Every click, on any page, ends in dismiss().
        val onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                dismiss()
            }
        }
        // The same list object is passed in and also read through tutorialInfoList, so getCount
        // and instantiateItem agree.
        mViewPager.adapter = TutorialPagerAdapter(
            context, tutorialInfoList!!, onItemClickListener)
        // Bound after the adapter is set so the indicator sees the page count.
        mViewCircleIndicator.setViewPager(mViewPager)

       return view
    }

    /**
     * Inner class so pages can read the dialog's tutorialInfoList. onItemClickListener is a var
     * and can be swapped after construction.
     */
    inner class TutorialPagerAdapter(
        context: Context,
        val tutorialInfos: ArrayList<TutorialInfo>,
        var onItemClickListener: OnItemClickListener) : PagerAdapter() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Inflates a page without attaching it, fills in the text and image, and wires both tap
         * targets. It then adds the page to the container and returns the view itself as the page
         * key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageLayout = inflater.inflate(
                R.layout.item_tutorial, container, false
            )
            val tutorialInfo: TutorialInfo = tutorialInfoList!![position]
            val imgClose = imageLayout.findViewById<ImageView>(R.id.imgClose)
            val tvDescription = imageLayout.findViewById<TextView>(R.id.tvDescription)
            val imgTutorial = imageLayout.findViewById<ImageView>(R.id.imgTutorial)
            val tvGoToMobileAccess = imageLayout.findViewById<TextView>(R.id.tvGotIt)

            tvDescription.text = tutorialInfo.description
            imgTutorial.setImageResource(tutorialInfo.imageID)

            // Both listeners pass imgClose as the view, whichever one was tapped.
            imgClose.setOnClickListener(
                TutorialClickListener(0, position, this, imgClose))
            tvGoToMobileAccess.setOnClickListener(
                TutorialClickListener(1, position, this, imgClose))

            // With three slides lastIndex is 2, so pages 0 and 1 hide the button and page 2 shows
            // it. INVISIBLE keeps the button's space in the layout.
            val lastIndex: Int = (tutorialInfoList?.size ?: 0) - 1
            println("instantiateItem: position = $position")
            println("instantiateItem: lastIndex = $lastIndex")
            if (position < lastIndex) tvGoToMobileAccess.visibility = View.INVISIBLE
            else tvGoToMobileAccess.visibility = View.VISIBLE

            (container).addView(imageLayout, 0)

            return imageLayout
        }

        override fun getCount(): Int {
            return tutorialInfos.size
        }
        /**
         * Matches because instantiateItem returns the page view itself as its key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
        /**
         * Removes the same view that instantiateItem added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
        /**
         * Nothing is saved or restored, so after recreation the pages are rebuilt from the list.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
        override fun saveState(): Parcelable? {
            return null
        }
    }

    /**
     * kind 0 is the close icon and kind 1 is the tvGotIt view, and both call the adapter's
     * callback the same way. Only 0 and 1 are built in instantiateItem, and any other value
     * throws.
     */
    class TutorialClickListener(
        private val kind: Int,
        private val position: Int,
        private val adapter: TutorialPagerAdapter,
        private val imageView: ImageView): View.OnClickListener {
        override fun onClick(v: View?) {
            when (kind) {
                0 -> adapter.onItemClickListener.onItemClick(position, imageView)
                1 -> adapter.onItemClickListener.onItemClick(position, imageView)
                else -> throw NullPointerException()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog may be null, so the window is only sized when one exists.
        val dialog = this.dialog
        if (dialog != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            // MATCH_PARENT in both directions makes the dialog fill the screen.
            dialog.window?.setLayout(width, height)
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(requireContext().getColor(R.color.color_mobile_access_tutorial_background)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
