// Stand-in for the Qiniu Android SDK 8.x upload settings (com.qiniu.android.storage.Configuration; the registry
// here serves only 7.x, whose Builder lacks these calls). The stand-in UploadManager sends each file in one form
// upload, so only useHttps has an effect; the resumable-upload settings are kept but not needed.
package com.qiniu.android.storage;

public final class Configuration {

    public static final int RESUME_UPLOAD_VERSION_V2 = 2;

    final boolean useHttps;
    final boolean useConcurrentResumeUpload;
    final int resumeUploadVersion;
    final int concurrentTaskCount;

    private Configuration(Builder builder) {
        useHttps = builder.useHttps;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        resumeUploadVersion = builder.resumeUploadVersion;
        concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        private boolean useHttps = true;
        private boolean useConcurrentResumeUpload;
        private int resumeUploadVersion = 1;
        private int concurrentTaskCount = 1;

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            this.useConcurrentResumeUpload = useConcurrentResumeUpload;
            return this;
        }

        public Builder resumeUploadVersion(int resumeUploadVersion) {
            this.resumeUploadVersion = resumeUploadVersion;
            return this;
        }

        public Builder concurrentTaskCount(int concurrentTaskCount) {
            this.concurrentTaskCount = concurrentTaskCount;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
