package com.selverel.mfemakeupkit.camera;

import android.graphics.Matrix;
import android.hardware.Camera;

import java.util.List;

/**
 * @brief The CameraHelper class provides support for various tasks related to obtaining and using the Android camera feed.
 */

public class CameraHelper {

    /** Rotation (clockwise) and horizontal mirroring the camera feed carries; front cameras are mirrored. */
    public enum ImageRotation {
        ROTATE0_NOFLIP, ROTATE90_NOFLIP, ROTATE180_NOFLIP, ROTATE270_NOFLIP,
        ROTATE0_FLIP, ROTATE90_FLIP, ROTATE180_FLIP, ROTATE270_FLIP
    }


    /**
     * @brief Returns the camera ID for the requested camera or null if the camera was not found.
     */

    public static Integer getCameraId(boolean bUseFront)
    {
        int cameraId = 0;
        int numCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        
        for ( int i = 0; i < numCameras; i ++ )
        {
            Camera.getCameraInfo(i, cameraInfo);
            
            if (cameraInfo.facing == (bUseFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK))
            {
                cameraId = i;
                
                return cameraId;
            }
        }
        
        return null;
    }


    /**
     * @brief This method is used to determine what rotation needs to be applied to the input from cameras.
     *
     * @param bUseFront Enables front camera, pass false for back camera.
     * @param cameraRotation of MFEAndroidCameraParameters.CameraRotation type.  This is an additional adjustment in clockwise rotation that is applied.
     *
     * @return rotationMode for ImageRotation type
     */

    public static ImageRotation getCameraRotation(boolean bUseFront, int deviceRotationDegrees, MFEAndroidCameraParameters.CameraRotation cameraRotation)
    {
        ImageRotation rotation = bUseFront ? ImageRotation.ROTATE270_FLIP : ImageRotation.ROTATE0_NOFLIP;

        if (cameraRotation == null)
        {
            cameraRotation = MFEAndroidCameraParameters.CameraRotation.ROTATE_0;
        }
        
        try
        {
            Integer cameraId = getCameraId(bUseFront);
            
            if ( cameraId == null )
            {
                return rotation;
            }
            
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, cameraInfo);
            int orientation;

            if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                orientation = (cameraInfo.orientation + deviceRotationDegrees) % 360;
            }
            else
            {
                orientation = (360 - cameraInfo.orientation + deviceRotationDegrees) % 360;
            }


            /**
             * The additional clockwise rotation requested by the caller is added on top of the camera orientation.
             */

            int arbitraryRealignment = 0;

            switch (cameraRotation)
            {
                case ROTATE_90:
                    arbitraryRealignment = 90;
                    break;
                case ROTATE_180:
                    arbitraryRealignment = 180;
                    break;
                case ROTATE_270:
                    arbitraryRealignment = 270;
                    break;
                default:
                    break;
            }

            orientation += arbitraryRealignment;

            orientation %= 360;

            if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                rotation = orientation == 0 ? ImageRotation.ROTATE0_FLIP : (orientation == 90 ? ImageRotation.ROTATE90_FLIP : (orientation == 180 ? ImageRotation.ROTATE180_FLIP : ImageRotation.ROTATE270_FLIP));
            }
            else
            {
                rotation = orientation == 0 ? ImageRotation.ROTATE0_NOFLIP : (orientation == 90 ? ImageRotation.ROTATE90_NOFLIP : (orientation == 180 ? ImageRotation.ROTATE180_NOFLIP : (orientation == 270 ? ImageRotation.ROTATE270_NOFLIP : ImageRotation.ROTATE0_NOFLIP)));
            }
            
        }
        catch (Exception e)
        {
            rotation = bUseFront ? ImageRotation.ROTATE270_FLIP : ImageRotation.ROTATE0_NOFLIP;
        }
        return rotation;
    }

    /**
     * @brief This returns the Camera.Size that would best fit the camera to be placed in a surface with a specified dimension.
     */

    public static Camera.Size getOptimalPreviewSize(int nMinWidth, int nMinHeight, Camera.Parameters pParameters)
    {
        /** Without a valid requested size the largest supported size wins; only sizes divisible by four are considered */

        Camera.Size pOptimalSize = null;
        
        boolean bUseEuclideanDistance = (nMinWidth <= 0 || nMinHeight <= 0);
        
        double dbTargetAspectRatio = (double)nMinWidth / Math.max(1, nMinHeight);

        double dbMinOptimalScore = Double.MAX_VALUE;

        if ( pParameters == null )
        {
            return pOptimalSize;
        }

        List<Camera.Size> pSupportedSizes = pParameters.getSupportedPreviewSizes();

        if ( pSupportedSizes == null )
        {
            return pOptimalSize;
        }

        for ( Camera.Size pSupportedSize : pSupportedSizes )
        {
            if ( pSupportedSize == null || pSupportedSize.width <= 0 || pSupportedSize.height <= 0 )
            {
                continue;
            }

            double dbAspectRatio = (double)pSupportedSize.width / pSupportedSize.height;

            double dbScore = 0;
            
            if ( bUseEuclideanDistance )
            {
                dbScore = 1.0 / (pSupportedSize.width * pSupportedSize.height);
            }
            else
            {
                dbScore =   Math.abs(dbAspectRatio - dbTargetAspectRatio) / dbTargetAspectRatio +
                            Math.abs((pSupportedSize.width - nMinWidth) / (double)nMinWidth) +
                            Math.abs((pSupportedSize.height - nMinHeight) / (double)nMinHeight);
            }

            boolean bIsMultipleOfFour = (pSupportedSize.width % 4 == 0 &&
                                         pSupportedSize.height % 4 == 0);

            if ( bIsMultipleOfFour && dbScore < dbMinOptimalScore )
            {
                pOptimalSize = pSupportedSize;

                dbMinOptimalScore = dbScore;
            }

        }
        
        return pOptimalSize;
    }


    /**
     * @brief Creates a Matrix object with a value based on what is needed to counteract the rotation applied by the camera to render it in an upright position.
     */

    public static Matrix getRotationMatrix(ImageRotation rotation)
    {
        if ( rotation == null )
        {
            rotation = ImageRotation.ROTATE0_NOFLIP;
        }

        Matrix matrix = new Matrix();

        switch (rotation)
        {
            case ROTATE0_NOFLIP:
                break;
            case ROTATE90_NOFLIP:
                matrix.postRotate(-90);
                break;
            case ROTATE180_NOFLIP:
                matrix.postRotate(-180);
                break;
            case ROTATE270_NOFLIP:
                matrix.postRotate(-270);
                break;
            case ROTATE0_FLIP:
                matrix.postScale(-1, 1);
                break;
            case ROTATE90_FLIP:
                matrix.postScale(-1, 1);
                matrix.postRotate(-90);
                break;
            case ROTATE180_FLIP:
                matrix.postScale(-1, 1);
                matrix.postRotate(-180);
                break;
            case ROTATE270_FLIP:
                matrix.postScale(-1, 1);
                matrix.postRotate(-270);
                break;
            default:
                break;
        }

        return matrix;
    }

}
