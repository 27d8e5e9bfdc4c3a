package com.garrevik.android.circleloadingview;

public final class R {
	public static final class attr {
		public static final int cl_circleRadius=0x7f010099;
		/**
		 * 填充动画持续的时间
		 */
		public static final int cl_fillAnimationDuration=0x7f01009a;
		public static final int cl_circleStrokeSize=0x7f01009b;
		public static final int cl_src=0x7f01009c;
	}
	public static final class styleable {
		public static final int[] CircleLoadingView={
			0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c
		};
		public static final int CircleLoadingView_cl_circleRadius=0;
		public static final int CircleLoadingView_cl_circleStrokeSize=2;
		public static final int CircleLoadingView_cl_fillAnimationDuration=1;
		public static final int CircleLoadingView_cl_src=3;
	}
	public static final class string {
		public static final int app_name=0x7f06001c;
	}
}
