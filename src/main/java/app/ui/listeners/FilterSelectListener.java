/*
 * Maps the filter picked in the recorder's list to a CameraView filter and sets it on the
 * recorder's camera. Some choices use a stock Filters entry and others a custom class; several are
 * tuned with a fixed value before use.
 */
package app.ui.listeners;

import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.GammaFilter;
import com.otaliastudios.cameraview.filters.SharpnessFilter;
import com.vfame.android.activities.RecorderActivity;

import app.common.FilterAdapter;
import app.common.VideoFilter;
import app.filter.EdgeDetectionFilter;
import app.filter.ExposureFilter;
import app.filter.FogFilter;
import app.filter.PixelateFilter;
import app.filter.ThresholdFilter;

/**
 * Each selection builds a new filter instance, so no filter object is shared between selections.
 */
public final class FilterSelectListener implements FilterAdapter.OnFilterSelectedListener
{
	public final RecorderActivity activity;

	public FilterSelectListener(RecorderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFilterSelected(final VideoFilter filter)
	{

		Filter cameraFilter;
		// Cases follow the declaration order of VideoFilter
		switch (filter.ordinal())
		{
			// The stock brightness filter is cast to its concrete type so a level of 1.2 can be
			// set.
			case 1:
			{
				BrightnessFilter brightnessFilter = (BrightnessFilter) Filters.BRIGHTNESS.newInstance();
				brightnessFilter.setBrightness(1.2f);
				cameraFilter = brightnessFilter;
				break;
			}
			case 2:
				cameraFilter = new ExposureFilter();
				break;
			case 3:
			{
				// Gamma is set to 2.0 on the stock instance before it is applied.
				GammaFilter gammaFilter = (GammaFilter) Filters.GAMMA.newInstance();
				gammaFilter.setGamma(2.0f);
				cameraFilter = gammaFilter;
				break;
			}
			case 4:
				cameraFilter = Filters.GRAYSCALE.newInstance();
				break;
			case 5:
			{
				// The custom fog filter gets a slope of -0.5 through its public field.
				FogFilter fogFilter = new FogFilter();
				fogFilter.slope = -0.5f;
				cameraFilter = fogFilter;
				break;
			}
			case 6:
				cameraFilter = Filters.INVERT_COLORS.newInstance();
				break;
			case 7:
				cameraFilter = new EdgeDetectionFilter();
				break;
			case 8:
			{
				// The custom pixelate filter gets a pixel value of 5.0 through its public field.
				PixelateFilter pixelateFilter = new PixelateFilter();
				pixelateFilter.pixel = 5.0f;
				cameraFilter = pixelateFilter;
				break;
			}
			case 9:
				cameraFilter = Filters.POSTERIZE.newInstance();
				break;
			case 10:
				cameraFilter = Filters.SEPIA.newInstance();
				break;
			case 11:
			{
				// Sharpness is set to 0.25 on the stock instance before it is applied.
				SharpnessFilter sharpnessFilter = (SharpnessFilter) Filters.SHARPNESS.newInstance();
				sharpnessFilter.setSharpness(0.25f);
				cameraFilter = sharpnessFilter;
				break;
			}
			case 12:
				cameraFilter = new ThresholdFilter();
				break;
			case 13:
				cameraFilter = Filters.VIGNETTE.newInstance();
				break;
			// Ordinal 0 and any ordinal above 13 end here, which clears the effect by applying the
			// stock no-op filter.
			default:
				cameraFilter = Filters.NONE.newInstance();
				break;
		}

		// Setting the filter replaces whatever filter the camera had before.
		activity.camera.setFilter(cameraFilter);
	}
}
