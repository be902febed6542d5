/*
 * Adapts a platform Image to the ImageProxy interface. Format and size are read live from the
 * image, while the plane wrappers and image info are built once in the constructor. Closing the
 * proxy closes the wrapped image.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.Image;

/**
 * ImageProxy implementation that wraps {@link Image}.
 */
public final class ImageProxyImpl implements ImageProxy {

   public final Image image;
   public final PlaneProxy[] planes;
   public final SimpleImageInfo imageInfo;

   public ImageProxyImpl(Image image) {
      this.image = image;
      Image.Plane[] planesArray = image.getPlanes();
      // A null plane array becomes an empty one, so getPlaneProxy returns an array in both cases.
      if (planesArray != null) {
         this.planes = new PlaneProxy[planesArray.length];
         for (int i = 0; i < planesArray.length; i++) {
            this.planes[i] = new PlaneProxy(5, planesArray[i]);
         }
      } else {
         this.planes = new PlaneProxy[0];
      }
      // The image info records the image's timestamp as it was at construction, a zero value and a
      // new identity Matrix.
      this.imageInfo = new SimpleImageInfo(TimestampSource.DEFAULT, image.getTimestamp(), 0, new Matrix());
   }

   @Override
   public final Image getImage() {
      return image;
   }

   @Override
   public final int getFormat() {
      return image.getFormat();
   }

   @Override
   public final int getHeight() {
      return image.getHeight();
   }

   @Override
   public final int getWidth() {
      return image.getWidth();
   }

   @Override
   public final PlaneProxy[] getPlaneProxy() {
      return planes;
   }

   @Override
   public final ImageInfo getImageInfo() {
      return imageInfo;
   }

   @Override
   public final void close() {
      // Once this runs, the getters that read from the image must not be called.
      image.close();
   }
}
