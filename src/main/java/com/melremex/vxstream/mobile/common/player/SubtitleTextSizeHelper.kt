/*
 * Maps a subtitle language code, a tablet-or-phone flag and one of three size choices to a font
 * size in scaled pixels. It then applies that size either to a plain TextView or to a Media3
 * SubtitleView. The two setters share the same lookup table and differ only in the target view and
 * the call that applies the size. createSubtitleTextSizeSelections supplies the SMALL, MEDIUM and
 * LARGE choices that callers later pass back in as subtitleTextSize. An empty code hides the
 * target view and leaves its size untouched.
 */
package com.melremex.vxstream.mobile.common.player

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.media3.ui.SubtitleView
import com.melremex.vxplayer.model.SubtitleTextSize
import com.melremex.vxplayer.model.SubtitleTextSizeType

class SubtitleTextSizeHelper {

    companion object {

        /**
         * Builds a new mutable list on every call, in SMALL, MEDIUM, LARGE order, so one caller's
         * changes never reach another's list.
         */
        fun createSubtitleTextSizeSelections() = arrayListOf<SubtitleTextSize>().apply {
            add(SubtitleTextSize(SubtitleTextSizeType.SMALL))
            add(SubtitleTextSize(SubtitleTextSizeType.MEDIUM))
            add(SubtitleTextSize(SubtitleTextSizeType.LARGE))
        }

        /**
         * Hides the TextView when code is empty; otherwise makes it visible and sizes it from the
         * table below. Only the exact string "ar" takes the Arabic rows; any other non-empty code,
         * including "AR" or "ar-EG", takes the default rows. For example, English at MEDIUM on a
         * phone gives 20sp, while Arabic at MEDIUM on a tablet gives 42sp.
         */
        fun setSubtitleTextSize(
            viewTextSubtitle : TextView,
            code: String,
            isTabletDevice : Boolean,
            subtitleTextSize: SubtitleTextSize
        ) {
            // The comparison is exact, so a blank string such as " " counts as a language code and
            // leaves the view visible.
            if (code == "") {
                viewTextSubtitle.visibility = View.GONE
            } else {
                viewTextSubtitle.visibility = View.VISIBLE


                // This starting value is kept only when no when branch below assigns a size.
                var textSize = 35.toFloat()

                //arabic
                if (code == "ar"){
                    // Arabic tablet sizes run 2sp above the matching default tablet sizes:
                    // 37/42/47 against 35/40/45.
                    if (isTabletDevice){
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 37.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 42.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                                textSize = 47.toFloat()
                            }
                        }
                    } else{
                        // Arabic phone sizes for SMALL and MEDIUM are 10sp above the default phone
                        // sizes: 25/30 against 15/20.
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 25.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 30.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                            }
                        }
                    }

                    // other languages
                } else{
                    // Default tablet sizes step by 5sp from 35, and default phone sizes below step
                    // by 5sp from 15, so a tablet is always 20sp larger for the same choice.
                    if (isTabletDevice){
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 35.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 40.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                                textSize = 45.toFloat()
                            }
                        }
                    } else{
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 15.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 20.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                                textSize = 25.toFloat()
                            }
                        }
                    }

                }



                // COMPLEX_UNIT_SP scales the value with the user's system font-size setting, so 20
                // here means 20sp, not 20 pixels.
                viewTextSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)


            }
        }

        /**
         * Makes the same decision as setSubtitleTextSize but applies it to a Media3 SubtitleView.
         * The two size tables are separate copies, so a change to one must be repeated in the
         * other to keep both views the same size.
         */
        fun setSubTitleView(
            view : SubtitleView,
            code: String,
            isTabletDevice : Boolean,
            subtitleTextSize: SubtitleTextSize
        ) {
            if (code == "") {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE


                var textSize = 35.toFloat()

                //arabic
                if (code == "ar"){
                    if (isTabletDevice){
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 37.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 42.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                                textSize = 47.toFloat()
                            }
                        }
                    } else{
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 25.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 30.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                            }
                        }
                    }

                    // other languages
                } else{
                    if (isTabletDevice){
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 35.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 40.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                                textSize = 45.toFloat()
                            }
                        }
                    } else{
                        when(subtitleTextSize.type){
                            SubtitleTextSizeType.SMALL->{
                                textSize = 15.toFloat()
                            }
                            SubtitleTextSizeType.MEDIUM->{
                                textSize = 20.toFloat()
                            }
                            SubtitleTextSizeType.LARGE->{
                                textSize = 25.toFloat()
                            }
                        }
                    }

                }



                // setFixedTextSize gives the rendered cues an absolute size in sp instead of
                // SubtitleView's default size, which is a fraction of the view's height.
                view.setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

            }
        }

    }
}
