package com.pelrador.vhjwf.mint;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** Stand-in for the ad service's job service: a plain JobService. */
public class TreesService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
