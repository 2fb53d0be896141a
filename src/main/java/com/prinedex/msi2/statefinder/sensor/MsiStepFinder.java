/*
 * Detects steps from accelerometer magnitude. Each magnitude is filtered against time since the
 * first sample and fed to the peak detector. Its callbacks keep the last two peaks and valleys in
 * two-slot arrays, renew thresholds on each valley, and queue the paired peak's time as a
 * candidate when it passes them. Candidates become STEP events only after four in a row are spaced
 * at least 0.28 and under 1.4 apart; later ones need 0.28 from the last step, and a 1.4 gap
 * restarts the run. Every detected peak also sends STEP_PEAK.
 */
package com.prinedex.msi2.statefinder.sensor;

import com.prinedex.msi2.core.MsiSensorEvent;

import java.util.ArrayList;

public class MsiStepFinder extends MsiSensorStateFinder
{
    public static final String TAG = "MsiSensorStateFinder";
    private static final double HALF_RATIO = 0.5;
    private static final double minStepTimeDelta = 0.28;
    private static final double maxStepTimeDelta = 1.4;
    private static final int minStepStartCount = 4;
    private boolean m_Initialized = false;
    private long m_StartTimeStamp = 0;
    private double[] m_LastPeak = new double[2];
    private double[] m_LastPeakTime = new double[2];
    private double[] m_LastValley = new double[2];
    private int m_PeakIndex = 0;
    private double m_ThresholdMin;
    private double m_ThresholdMax;
    private double m_LastStepTime;
    private _prvLowPassFilter m_Filter;
    private _prvPeakDetector m_PeakDetector;
    private ArrayList<Double> m_Candidate;
    private _prvPeakDetector.Listener peakListener = new _prvPeakDetector.Listener() {
        @Override
        public void OnValleyDetected(double time, double value) {
            m_LastValley[m_PeakIndex] = value;
            // Until initialized, only a valley arriving while m_PeakIndex is 0 starts processing.
            // It then evaluates slot 1 before slot 0, so both stored peak/valley pairs are tested.
            if( !m_Initialized ) {
                if( m_PeakIndex == 0 ) {
                    m_Initialized = true;
                    RenewThreshold();
                    for( int i = 2-1; i >= 0; i-- )
                        ProcessPeak(i);
                }
            } else {
                RenewThreshold();
                ProcessPeak(m_PeakIndex);
            }
        }

        @Override
        public void OnPeakDetected(double time, double value) {
            // This toggles between 0 and 1, so each new peak overwrites the older stored peak and
            // m_PeakIndex points at the newest.
            m_PeakIndex = ++m_PeakIndex % 2;
            m_LastPeak[m_PeakIndex] = value;
            m_LastPeakTime[m_PeakIndex] = time;
            sendStateEvent("STEP_PEAK");
        }
    };

    public MsiStepFinder(String name, MsiSensorStateListener listener) {
        super(name, listener);
        m_Filter = new _prvLowPassFilter(3.0);
        m_PeakDetector = new _prvPeakDetector(this.peakListener);
        m_Candidate = new ArrayList<Double>();

        Initialize();
    }

    @Override
    void processState(MsiSensorEvent event) {
        synchronized (this) {
            long diff;
            double time;
            double length;
            double filtered;
            if( event.getType() != 1 ) return; // accelerometer only
            if( this.m_StartTimeStamp == 0 ) {
                this.m_StartTimeStamp = event.timestamp;
            }
            diff = event.timestamp - this.m_StartTimeStamp;
            // Timestamps are divided by 1000 into the time base that the 0.28 and 1.4 limits use,
            // so a sample 1500 units after the first gets time 1.5.
            time = (double)diff / 1000.0;
            length = Math.sqrt( event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2] );
            filtered = this.m_Filter.Filter(time, length);
            this.m_PeakDetector.Process(time, filtered);
            this.FinalizeCandidate(time);
        }
    }

    private void sendStateEvent(String event) {
        if (mListener != null) {
            MsiSensorStateEvent e = new MsiSensorStateEvent(mEventName, event);
            mListener.onSensorStateChanged(e);
        }
    }

    @Override
    public void setConfig(MsiSensorStateConfig config) {
        this.setSensitivity(config.getThresHold());
    }

    private void setSensitivity(float sensitivity) {
    }

    private void Initialize() {
        this.m_Filter.Initialize();
        this.m_PeakDetector.Initialize();
        this.m_Initialized = false;
        this.m_StartTimeStamp = 0;

        for(int i = 0; i < 2; i++) {
            this.m_LastPeak[i] = 0;
            this.m_LastPeakTime[i] = 0;
            this.m_LastValley[i] = 0;
        }

        this.m_PeakIndex = 0;
        this.m_Candidate.clear();
        this.m_ThresholdMax = 0;
        this.m_ThresholdMin = 0;
        // -Double.MAX_VALUE marks that no step run is in progress, so ProcessCandidate requires a
        // fresh run of minStepStartCount candidates.
        this.m_LastStepTime = -Double.MAX_VALUE;
    }

    private void FinalizeCandidate(double time) {
        if(m_Candidate.isEmpty()) {
            return;
        }
        double lastPeakTime = this.m_Candidate.get(this.m_Candidate.size() - 1);
        double timeDiff = time - lastPeakTime;
        // Once 1.4 or more passes after the newest candidate, the run ends. Later candidates must
        // then build a new four-candidate run.
        if(timeDiff >= maxStepTimeDelta) {
            this.Restart();
            this.ProcessCandidate();
        }
    }

    void Restart() {
        this.m_LastStepTime = -Double.MAX_VALUE;
    }

    private void ProcessCandidate() {
        int momentaryOrder = this.m_Candidate.size();
        if(momentaryOrder == 0) {
            return;
        } else {
            double nextTimeDiff;
            // In the start phase, the first four candidates must each follow the previous one by
            // at least 0.28 and under 1.4. On a bad gap, the candidates before the offending one
            // are dropped and the rest are re-checked. For example, 0.0, 0.5, 2.2, 2.7, 3.2 fails
            // at 2.2 (gap 1.7), leaving three that wait for a fourth.
            if(this.m_LastStepTime == -Double.MAX_VALUE) {
                if(momentaryOrder < minStepStartCount) {
                    return;
                }

                double lastPeakTime = this.m_Candidate.get(0);
                int startIndex = 1;

                while(startIndex < minStepStartCount) {
                    nextTimeDiff = m_Candidate.get(startIndex) - lastPeakTime;
                    if( nextTimeDiff < minStepTimeDelta || nextTimeDiff >= maxStepTimeDelta ) {
                        this.m_Candidate.subList(0, startIndex).clear();
                        this.ProcessCandidate();
                        return;
                    }
                    lastPeakTime = this.m_Candidate.get(startIndex);
                    ++startIndex;
                }
                for(startIndex = 0; startIndex < minStepStartCount; startIndex++) {
                    this.NoticeStepCount(this.m_Candidate.get(startIndex));
                }

                this.m_Candidate.subList(0, minStepStartCount).clear();
            } else {
                // In the continuing phase, a candidate 1.4 or more after the last step restarts
                // the run and stays queued for the start phase. One under 0.28 after the last step
                // is dropped without an event, and any other becomes a step.
                double lastPeakTime = this.m_Candidate.get(0);
                nextTimeDiff = lastPeakTime - this.m_LastStepTime;
                if( nextTimeDiff >= maxStepTimeDelta ) {
                    this.Restart();
                } else {
                    if( nextTimeDiff >= minStepTimeDelta ) {
                        this.NoticeStepCount(lastPeakTime);
                    }
                    this.m_Candidate.remove(0);
                }
            }
            // Each recursion handles one decision and stops when the list is empty or the start
            // phase has fewer than four candidates.
            this.ProcessCandidate();
        }
    }

    private void NoticeStepCount(double time) {
        this.sendStateEvent("STEP");
        this.m_LastStepTime = time;
    }

    private void RenewThreshold() {
        double min = Math.min(this.m_LastPeak[0], this.m_LastPeak[1]);
        double midValue = (this.m_LastValley[0] + this.m_LastValley[1]) * HALF_RATIO;
        // ThresholdMin is halfway between the valley mean and the lower peak when that peak is
        // higher, and the valley mean otherwise. For example, peaks 12 and 10 with valleys 8 and 6
        // give a mean of 7 and ThresholdMin 8.5.
        this.m_ThresholdMin = min > midValue ? midValue + (min - midValue) * HALF_RATIO : midValue;
        // The else branch covers a lower peak below ThresholdMin, where the square root would be
        // negative. In the example, ThresholdMax is 8.5 plus about 1.22 times GetA of the current
        // slot's amplitude.
        if(min >= this.m_ThresholdMin) {
            this.m_ThresholdMax = this.m_ThresholdMin + Math.sqrt(min - this.m_ThresholdMin) * GetA(this.m_LastPeak[this.m_PeakIndex] - this.m_LastValley[this.m_PeakIndex]);
        } else {
            this.m_ThresholdMax = this.m_ThresholdMin + GetA(this.m_LastPeak[this.m_PeakIndex] - this.m_LastValley[this.m_PeakIndex]);
        }
    }

    private void ProcessPeak(int index) {
        if(m_LastPeak[index] >= m_ThresholdMax && m_LastValley[index] <= m_ThresholdMin) {
            m_Candidate.add(Double.valueOf(m_LastPeakTime[index]));
            ProcessCandidate();
        }
    }

    /**
     * This factor grows stepwise across amplitude bands below 3, 5, 10, 15 and 20, and above.
     */
    private static double GetA(double amplitude) {
        return amplitude < 3.0 ? 0.6000000238418579 : (amplitude < 5.0 ? 0.8999999761581421 : (amplitude < 10.0 ? 1.2999999523162842 : (amplitude < 15.0 ? 1.5 : (amplitude < 20.0 ? 1.899999976158142 : 2.200000047683716))));
    }
}
