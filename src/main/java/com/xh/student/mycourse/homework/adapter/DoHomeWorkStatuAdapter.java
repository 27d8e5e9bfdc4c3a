/*
 * Draws the progress strip at the top of the homework screen as a RecyclerView of fixed-height
 * cells: one sign-in cell, then a listen cell and a homework cell for each section, then rest,
 * out-of-class homework and score cells. All display state comes in through the constructor and
 * stays fixed. onBindViewHolder passes that state to the holder's init, which picks the cell kind
 * from the position and sets its icon, line colours, text colour, tags and click listener.
 * Listeners come from setters and are read at bind time. On each cell, tag_first holds the stage,
 * tag_second is 1 exactly where a listener is attached, and clickable section cells carry their
 * DoHwSection in tag_third.
 */
package com.xh.student.mycourse.homework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xh.common.util.Utils;
import com.xh.student.R;
import com.xh.student.mycourse.homework.bean.DoHwSection;
import com.xh.student.mycourse.homework.enumeration.DoHomeWorkStatus;
import com.xh.student.mycourse.homework.enumeration.ListenAgainType;
import com.xh.student.mycourse.homework.enumeration.SectionType;
import com.xh.student.mycourse.homework.enumeration.SignType;

import java.util.List;

/**
 * 做作业顶部状态栏
 */

public class DoHomeWorkStatuAdapter extends RecyclerView.Adapter<DoHomeWorkStatuAdapter.DoHomeWorkStatuViewHolder> {
    private Context context;
    /**
     * Stage the student is at now; each cell compares itself with it, by identity or by the enum's
     * code, to choose its current, lower or higher look.
     */
    private DoHomeWorkStatus currentStatu;
    /**
     * Section whose listen or homework cell may be drawn as current, matched by section id; when
     * null, no section cell is current.
     */
    private DoHwSection currentSection;
    /**
     * Height in pixels given to every cell in onCreateViewHolder.
     */
    private int height;
    /**
     * Sections in display order; the list reference is kept as passed, and binding while the
     * status is COMPLETE_WORK rewrites the section type of its elements.
     */
    private List<DoHwSection> sections;
    /**
     * Attached only to finished homework cells, and only while the status is neither LISTEN_AGAIN
     * nor COMPLETE_WORK.
     */
    private View.OnClickListener onJumpInHomeWorkClickListener;
    /**
     * Attached to listened section cells that pass the three-way check in initInHomeWork.
     */
    private View.OnClickListener onJumpListenClickListener;
    /**
     * Attached to the out-of-class homework cell once the status code is above OUT_WORK's, subject
     * to test mode.
     */
    private View.OnClickListener onJumpOutHomeWorkClickListener;
    /**
     * Consulted only for a listened section cell while the status is LISTEN_AGAIN; ON_LISTEN_AGAIN
     * keeps such cells clickable.
     */
    private ListenAgainType listenAgainType;
    /**
     * Picks the tip icon on the sign-in cell, and only while the status is SIGN.
     */
    private SignType signType;
    /**
     * Text for the score cell; its length also sets the span end handed to Utils.
     */
    private String scoreStr;
    /**
     * Attached to the score cell once the status code reaches COMPLETE_WORK's.
     */
    private View.OnClickListener onScoreListDialogClickListener;
    /**
     * In test mode, listened cells are not clickable at COMPLETE_WORK, and the out-of-class
     * homework cell is clickable only at exactly UPLOAD_WORK.
     */
    private boolean isTest = false;
    /**
     * Like isTest, history mode keeps listened cells from being clickable at COMPLETE_WORK.
     */
    private boolean isHistory = false;
    /**
     * With the class over, a listened cell can only become clickable through the COMPLETE_WORK or
     * LISTEN_AGAIN conditions.
     */
    private boolean isClassOver = false;
    /**
     * Stores each argument as given, without checks; after this, only the click listeners can be
     * changed.
     */
    public DoHomeWorkStatuAdapter(Context context, DoHomeWorkStatus currentStatu, SignType signType, ListenAgainType listenAgainType, List<DoHwSection> sections, DoHwSection currentSection, int height, boolean isTest, boolean isHistory, boolean isClassOver, String scoreStr) {
        this.context = context;
        this.signType = signType;
        this.listenAgainType = listenAgainType;
        this.currentStatu = currentStatu;
        this.currentSection = currentSection;
        this.sections = sections;
        this.height = height;
        this.isTest = isTest;
        this.isHistory = isHistory;
        this.isClassOver = isClassOver;
        this.scoreStr = scoreStr;
    }

    @Override
    public DoHomeWorkStatuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_do_hw_statu, parent, false);
        // The inflated params are replaced, so each cell fills the parent's width and takes the
        // fixed height from the constructor.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.height));
        return new DoHomeWorkStatuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoHomeWorkStatuViewHolder holder, int position) {
        // Every bind passes the full adapter state, so a recycled holder is redrawn from its new
        // position alone.
        holder.init(context, scoreStr, isTest, isHistory, isClassOver, sections, currentStatu, currentSection, signType, listenAgainType, position, onJumpListenClickListener, onJumpInHomeWorkClickListener, onJumpOutHomeWorkClickListener,
                onScoreListDialogClickListener);
    }

    /**
     * Two cells per section plus four fixed ones: 3 sections give 10 cells, with positions 1 to 6
     * for sections and 7, 8 and 9 for rest, out-of-class homework and score.
     */
    @Override
    public int getItemCount() {
        // With null sections there are 4 cells, and init treats null sections as an empty list.
        return sections == null ? 4 : sections.size() * 2 + 4;
    }

    /**
     * Listeners are read when a cell is bound, so cells bound before this call keep their old
     * value until they are bound again.
     */
    public void setOnJumpInHomeWorkClickListener(View.OnClickListener onJumpInHomeWorkClickListener) {
        this.onJumpInHomeWorkClickListener = onJumpInHomeWorkClickListener;

    }

    /**
     * Same timing as the other setters: only cells bound after this call get the new listener.
     */
    public void setOnJumpOutHomeWorkClickListener(View.OnClickListener onJumpOutHomeWorkClickListener) {
        this.onJumpOutHomeWorkClickListener = onJumpOutHomeWorkClickListener;
    }

    /**
     * Same timing as the other setters: only cells bound after this call get the new listener.
     */
    public void setOnJumpListenClickListener(View.OnClickListener onJumpListenClickListener) {
        this.onJumpListenClickListener = onJumpListenClickListener;
    }

    /**
     * Same timing as the other setters: only cells bound after this call get the new listener.
     */
    public void setOnScoreListDialogClickListener(View.OnClickListener onScoreListDialogClickListener) {
        this.onScoreListDialogClickListener = onScoreListDialogClickListener;
    }

    /**
     * Holds the child views of one cell; init redraws them for whatever position the holder is
     * bound to.
     */
    public static class DoHomeWorkStatuViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private View leftLine;
        private View rightLine;
        private ImageView arrowView;
        private ImageView tipView;
        private TextView detailView;
        private TextView scoreView;

        /**
         * Looks up every child view once; init and the init* helpers only restyle them.
         */
        public DoHomeWorkStatuViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView.findViewById(R.id.item_status_layout);
            leftLine = itemView.findViewById(R.id.item_status_left_line);
            rightLine = itemView.findViewById(R.id.item_status_right_line);
            arrowView = (ImageView) itemView.findViewById(R.id.item_status_arrow);
            tipView = (ImageView) itemView.findViewById(R.id.item_status_ic);
            detailView = (TextView) itemView.findViewById(R.id.item_status_detail);
            scoreView = (TextView) itemView.findViewById(R.id.item_status_score_tv);
        }

        public void init(Context context, String scoreStr, boolean isTest, boolean isHistory, boolean isClassOver, List<DoHwSection> sections, DoHomeWorkStatus currentStatu, DoHwSection currentSection, SignType signType, ListenAgainType listenAgainType, int position, View.OnClickListener onJumpListenClickListener, View.OnClickListener onJumpInHomeWorkClickListener, View.OnClickListener onJumpOutHomeWorkClickListener,
                         View.OnClickListener onScoreListDialogClickListener) {
            // Clears the listener, the clickable tag and the section tag first, so a recycled
            // holder starts with no click state; each branch adds them back only where it needs
            // them.
            layout.setOnClickListener(null);
            layout.setTag(R.id.tag_second, 0);
            layout.setTag(R.id.tag_third, null);
            // Null sections count as zero, which leaves only the four fixed cells, so
            // initInHomeWork is never reached without a list.
            int sectionCount = sections == null ? 0 : sections.size();
            // Fixed cells are checked against the section count before falling back to section
            // cells: with 2 sections, position 7 is the score cell, 6 out-of-class homework, 5
            // rest, and 1 to 4 the section cells.
            if (position == 0) {
                initSign(context, currentStatu, signType);
            } else if (position == sectionCount * 2 + 3) {
                initUploadWork(context, scoreStr, currentStatu, onScoreListDialogClickListener);
            } else if (position == sectionCount * 2 + 2) {
                initOutHomeWork(context, currentStatu, isTest, onJumpOutHomeWorkClickListener);
            } else if (position == sectionCount * 2 + 1) {
                initRest(context, currentStatu);
            } else {
                initInHomeWork(context, sections, currentStatu, isTest, isHistory, isClassOver, listenAgainType, currentSection, position, onJumpListenClickListener, onJumpInHomeWorkClickListener);
            }
        }

        private void initInHomeWork(Context context, List<DoHwSection> sections, DoHomeWorkStatus currentStatu, boolean isTest, boolean isHistory, boolean isClassOver, ListenAgainType listenAgainType, DoHwSection currentSection, int position, View.OnClickListener onJumpListenClickListener, View.OnClickListener onJumpInHomeWorkClickListener) {
            // Odd positions are listen cells and even positions are homework cells, and both cells
            // of a pair map to one section: positions 3 and 4 give index (3-1)/2 = 1 and (4-1)/2 =
            // 1, shown as number 2.
            boolean isListen = (position + 1) % 2 == 0;
            DoHwSection tempSection = null;
            tempSection = sections.get(((position - 1) / 2));
            // At COMPLETE_WORK every bound section is forced to COMPLET_HW on the shared object,
            // so its listen cell takes the listened branch and its homework cell the finished
            // branch below.
            if (currentStatu == DoHomeWorkStatus.COMPLETE_WORK) {
                if (tempSection.getSectionType() != SectionType.COMPLET_HW) {
                    tempSection.setSectionType(SectionType.COMPLET_HW);
                }
            }

            if (isListen) {
                layout.setTag(R.id.tag_first, DoHomeWorkStatus.LISTEN);
                // The label stacks one character per line, followed by the 1-based section number.
                detailView.setText("听\n课\n" + ((position - 1) / 2 + 1));
            } else {
                layout.setTag(R.id.tag_first, DoHomeWorkStatus.IN_WORK);
                detailView.setText("作\n业\n" + ((position - 1) / 2 + 1));
            }

            // A section cell is current only when its section id matches currentSection, the
            // status is that cell's own stage, and the section type is UN_LISTEN for a listen cell
            // or UN_DO_HW for a homework cell.
            boolean statusCurrent = false;
            if (currentSection != null) {
                if (tempSection.getSectionId() == currentSection.getSectionId()) {
                    if (isListen) {
                        if (currentStatu == DoHomeWorkStatus.LISTEN) {
                            if (tempSection.getSectionType() == SectionType.UN_LISTEN) {
                                statusCurrent = true;
                            }
                        }
                    } else {
                        if (currentStatu == DoHomeWorkStatus.IN_WORK) {
                            if (tempSection.getSectionType() == SectionType.UN_DO_HW) {
                                statusCurrent = true;
                            }
                        }
                    }
                }
            }
            // The current cell gets the arrow icon, split line colours and a visible tip, but no
            // listener, so tag_second keeps the 0 set in init.
            if (statusCurrent) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_arrow_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                tipView.setVisibility(View.VISIBLE);
                tipView.setImageResource(R.mipmap.ic_do_hw_statu_3);
            } else {
                if (isListen) {
                    // A listen cell whose section is still UN_LISTEN takes the right-line colour
                    // on both sides and stays inert.
                    if (tempSection.getSectionType() == SectionType.UN_LISTEN) {

                        arrowView.setImageResource(R.mipmap.ic_do_hw_statu_listen_new);
                        leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                        rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                        detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_color));
                        layout.setTag(R.id.tag_second, 0);
                    } else {
                        arrowView.setImageResource(R.mipmap.ic_do_hw_statu_listen_over_new);
                        leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                        rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                        // Clickable in three cases: the status is neither LISTEN_AGAIN nor
                        // COMPLETE_WORK and the class is not over; or the status is COMPLETE_WORK
                        // outside test and history modes; or the status is LISTEN_AGAIN with
                        // ON_LISTEN_AGAIN. A test at COMPLETE_WORK fails all three, so the cell
                        // gets the hover colour and stays inert.
                        if ((currentStatu != DoHomeWorkStatus.LISTEN_AGAIN && currentStatu != DoHomeWorkStatus.COMPLETE_WORK && !isClassOver)
                                || (!isTest && !isHistory && currentStatu == DoHomeWorkStatus.COMPLETE_WORK) || (currentStatu == DoHomeWorkStatus.LISTEN_AGAIN && listenAgainType == ListenAgainType.ON_LISTEN_AGAIN)) {
                            detailView.setTextColor(context.getResources().getColor(R.color.app_primary));
                            layout.setTag(R.id.tag_second, 1);
                            layout.setTag(R.id.tag_third, tempSection);
                            // The listener and tags are cleared at the start of every bind, so a
                            // recycled cell that later becomes not clickable keeps no old listener.
                            layout.setOnClickListener(onJumpListenClickListener);
                        } else {
                            detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                            layout.setTag(R.id.tag_second, 0);
                        }
                    }
                } else {

                    // Only COMPLET_HW counts as a finished homework cell; every other type,
                    // UN_DO_HW included, takes the plain branch below.
                    if (tempSection.getSectionType() == SectionType.COMPLET_HW) {
                        arrowView.setImageResource(R.mipmap.ic_do_hw_statu_do_over_new);
                        leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                        rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                        // Finished homework cells stop being clickable once the status is
                        // LISTEN_AGAIN or COMPLETE_WORK; before that, they link to the in-class
                        // homework listener with their section in tag_third.
                        if (currentStatu == DoHomeWorkStatus.LISTEN_AGAIN || currentStatu == DoHomeWorkStatus.COMPLETE_WORK) {
                            detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                            layout.setTag(R.id.tag_second, 0);
                        } else {
                            detailView.setTextColor(context.getResources().getColor(R.color.app_primary));
                            layout.setTag(R.id.tag_second, 1);
                            layout.setTag(R.id.tag_third, tempSection);
                            layout.setOnClickListener(onJumpInHomeWorkClickListener);
                        }

                    } else {
                        arrowView.setImageResource(R.mipmap.ic_do_hw_statu_undo_new);
                        leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                        rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                        detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_color));
                        layout.setTag(R.id.tag_second, 0);
                    }
                }

            }
        }

        /**
         * Compares codes rather than identity: a code equal to REST's draws the current look with
         * a visible tip, a lower code the plain look, and a higher code the over look. The rest
         * cell never gets a listener.
         */
        private void initRest(Context context, DoHomeWorkStatus currentStatu) {
            layout.setTag(R.id.tag_first, DoHomeWorkStatus.REST);
            detailView.setText(R.string.do_hw_status_kjxx);
            if (currentStatu.getCode() == DoHomeWorkStatus.REST.getCode()) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_arrow_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                tipView.setVisibility(View.VISIBLE);
                tipView.setImageResource(R.mipmap.ic_do_hw_statu_3);
            } else if (currentStatu.getCode() < DoHomeWorkStatus.REST.getCode()) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_kjxx_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_color));
            } else if (currentStatu.getCode() > DoHomeWorkStatus.REST.getCode()) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_kjxx_over_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
            }
        }

        /**
         * Checks identity for the current case and codes for the lower and higher cases; the cell
         * can only become clickable when the code is above OUT_WORK's.
         */
        private void initOutHomeWork(Context context, DoHomeWorkStatus currentStatu, boolean isTest, View.OnClickListener onJumpOutHomeWorkClickListener) {
            layout.setTag(R.id.tag_first, DoHomeWorkStatus.OUT_WORK);
            detailView.setText(R.string.do_hw_status_out_homework);
            if (currentStatu == DoHomeWorkStatus.OUT_WORK) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_arrow_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                layout.setTag(R.id.tag_second, 0);
                tipView.setVisibility(View.VISIBLE);
                tipView.setImageResource(R.mipmap.ic_do_hw_statu_3);
            } else if (currentStatu.getCode() < DoHomeWorkStatus.OUT_WORK.getCode()) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_khzy_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_color));
                layout.setTag(R.id.tag_second, 0);
            } else if (currentStatu.getCode() > DoHomeWorkStatus.OUT_WORK.getCode()) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_khzy_over_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                // In test mode the link exists only while the status code equals UPLOAD_WORK's;
                // outside test mode, any code above OUT_WORK's keeps it.
                if (isTest) {
                    if (currentStatu.getCode() == DoHomeWorkStatus.UPLOAD_WORK.getCode()) {
                        detailView.setTextColor(context.getResources().getColor(R.color.app_primary));
                        layout.setTag(R.id.tag_second, 1);
                        layout.setOnClickListener(onJumpOutHomeWorkClickListener);
                    } else {
                        detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                        layout.setTag(R.id.tag_second, 0);
                    }
                } else {
                    detailView.setTextColor(context.getResources().getColor(R.color.app_primary));
                    layout.setTag(R.id.tag_second, 1);
                    layout.setOnClickListener(onJumpOutHomeWorkClickListener);
                }
            }

        }

        /**
         * The score cell always carries tag_first UPLOAD_WORK; the arrow set here is replaced in
         * the first branch once the status code reaches UPLOAD_WORK's.
         */
        private void initUploadWork(Context context, String scoreStr, DoHomeWorkStatus currentStatu, View.OnClickListener onScoreListDialogClickListener) {
            layout.setTag(R.id.tag_first, DoHomeWorkStatus.UPLOAD_WORK);
            arrowView.setImageResource(R.mipmap.ic_do_hw_statu_score_new);
            detailView.setText(R.string.do_hw_status_score);
            if (currentStatu.getCode() >= DoHomeWorkStatus.UPLOAD_WORK.getCode()) {
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_score_over_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                // Between the UPLOAD_WORK and COMPLETE_WORK codes the cell shows the over icon but
                // has no listener; from COMPLETE_WORK's code upward it opens the score list.
                if (currentStatu.getCode() >= DoHomeWorkStatus.COMPLETE_WORK.getCode()) {
                    detailView.setTextColor(context.getResources().getColor(R.color.app_primary));
                    layout.setTag(R.id.tag_second, 1);
                    layout.setOnClickListener(onScoreListDialogClickListener);
                } else {
                    detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
                }
            } else {
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_color));
                layout.setTag(R.id.tag_second, 0);
            }
            // The score is shown on this cell at every status. scoreStr must be non-null, because
            // its length sets the span range: for "8.5" the range passed is 0 to 2.
            scoreView.setVisibility(View.VISIBLE);
            scoreView.setText(Utils.getSpannableStringBuilder(context, scoreStr, true, R.color.yellow_brown, false, 0, scoreStr.length() - 1));
        }

        /**
         * The sign-in cell is never clickable. While the status is SIGN it shows the arrow and a
         * tip icon: UN_SIGN and TIMELY_SIGN share one icon, and every other sign type gets the
         * other.
         */
        private void initSign(Context context, DoHomeWorkStatus currentStatu, SignType signType) {
            layout.setTag(R.id.tag_first, DoHomeWorkStatus.SIGN);
            detailView.setText(R.string.do_hw_status_no_sign);
            detailView.setTextColor(context.getResources().getColor(R.color.do_hw_status_hover_color));
            if (currentStatu == DoHomeWorkStatus.SIGN) {
                tipView.setVisibility(View.VISIBLE);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_right_line));
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_arrow_new);
                if (signType == SignType.UN_SIGN) {
                    tipView.setImageResource(R.mipmap.ic_do_hw_statu_2);
                } else if (signType == SignType.TIMELY_SIGN) {
                    tipView.setImageResource(R.mipmap.ic_do_hw_statu_2);
                } else {
                    tipView.setImageResource(R.mipmap.ic_do_hw_statu_1);
                }
            } else {
                // In any other status the tip is hidden but keeps its space, and both lines take
                // the left-line colour.
                tipView.setVisibility(View.INVISIBLE);
                arrowView.setImageResource(R.mipmap.ic_do_hw_statu_sign_new);
                leftLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
                rightLine.setBackgroundColor(context.getResources().getColor(R.color.do_hw_status_left_line));
            }
        }
    }
}
