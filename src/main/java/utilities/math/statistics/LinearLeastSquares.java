package utilities.math.statistics;

import utilities.math.ArrayOperations;

public class LinearLeastSquares {
	
	public double slope;
	public double intercept;
	
	public void regress(final double[] x, final double[] y) {

		final int n = x.length;

		final double sumX = ArrayOperations.sum(x);
		final double sumY = ArrayOperations.sum(y);

		final double sumXSquared = ArrayOperations.sumOfSquares(x);
		final double sumYSquared = ArrayOperations.sumOfSquares(y);

		// Nothing to fit when every value is zero, or there are no values: slope and intercept
		// are both set to 0.
		if (sumXSquared == 0.0 && sumYSquared == 0.0) {

			slope = 0;
			intercept = 0;
			
			return;
		}

		double sumXY = 0.0;

		for (int i = 0; i < n; i++) {
			sumXY += x[i] * y[i];
		}

		final double xbar = sumX / n;
		final double ybar = sumY / n;

		// Centered sums; x = {1,2,3}, y = {2,4,6} gives s_xx = 14 - 36/3 = 2 and s_xy = 28 - 6*4 =
		// 4, so slope 2 and intercept 0.
		final double s_xx = sumXSquared - Math.pow(sumX, 2) / n;
		final double s_xy = sumXY - sumX * (sumY / n);

		slope     = s_xy / s_xx;
		intercept = ybar - slope * xbar;

	}

}
