/*
 * Lists the .mp4 files in the public DCIM/Camera folder and shows them in a three-column grid
 * built entirely in code, with no layout file. GalleryAdapter binds each file to a
 * GalleryViewHolder, loading the file URI into its drawee view with an ImageLoadingListener
 * attached. Tapping a cell removes this fragment from the hosting RecorderActivity, then hands
 * that activity the chosen video path. The host must be a RecorderActivity, since the click casts
 * requireActivity() to it.
 */
package app.ui.handlers;

import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;

import com.facebook.drawee.view.SimpleDraweeView;
import com.vfame.android.activities.RecorderActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

/** The camera folder's videos over the recorder; a tap takes one on to trimming. */
public class GalleryFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // listFiles returns null when the folder is missing or can't be read. The name filter is
        // case-sensitive, so a file ending in ".MP4" is left out.
        File[] videos = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
                .listFiles((dir, name) -> name.endsWith(".mp4"));
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setBackgroundColor(0xFFFFFFFF);
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // A null listing becomes an empty array, so getItemCount returns 0 and the grid simply
        // stays empty.
        grid.setAdapter(new GalleryAdapter(videos == null ? new File[0] : videos));
        return grid;
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
        final File[] videos;

        GalleryAdapter(File[] videos) {
            this.videos = videos;
        }

        @Override
        public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell starts as a bare FrameLayout; the holder's constructor adds the image and
            // the indicator to it.
            return new GalleryViewHolder(new FrameLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(GalleryViewHolder holder, int position) {
            File video = videos[position];
            holder.image.setController(holder.image.getControllerBuilder().setUri(Uri.fromFile(video))
                    .setControllerListener(new ImageLoadingListener(this, holder)).build());
            holder.image.setContentDescription(video.getName());
            holder.image.setOnClickListener(v -> {
                RecorderActivity recorder = (RecorderActivity) requireActivity();
                // The gallery is removed before onVideoReady runs, so the recorder continues with
                // the path once this fragment is gone.
                recorder.removeFragment(GalleryFragment.this);
                recorder.onVideoReady(video.getPath());
            });
        }

        @Override
        public int getItemCount() {
            return videos.length;
        }
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView image;
        public final AVLoadingIndicatorView progressView;

        GalleryViewHolder(FrameLayout cell) {
            super(cell);
            // -1 is MATCH_PARENT for the width, and 320 is a fixed height in pixels. The indicator
            // is added after the image, so it draws on top of it.
            cell.addView(image = new SimpleDraweeView(cell.getContext()), -1, 320);
            cell.addView(progressView = new AVLoadingIndicatorView(cell.getContext()));
        }
    }
}
