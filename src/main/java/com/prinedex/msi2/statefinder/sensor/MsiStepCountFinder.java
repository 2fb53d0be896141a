/*
 * Counts steps from accelerometer samples. Each sample's gravity-filtered magnitude is low-pass
 * filtered and pushed into a history of 2*wsize values and deltas, with the newest at index 0. A
 * step is counted when prevval[wsize] is a clear peak, most of the window rises into it and falls
 * after it, it lies between gmin and gmax, and no step was counted in the last arrsize samples.
 * STEP events are held back until stepcount reaches minstep, and stepcount resets after more than
 * 1000 timestamp units without a step.
 */
package com.prinedex.msi2.statefinder.sensor;

import com.prinedex.msi2.core.MsiSensorEvent;
import com.prinedex.msi2.filter.MsiFirLowPassFilter;
import com.prinedex.msi2.filter.MsiGravityEliminationFilter;

public class MsiStepCountFinder extends MsiSensorStateFinder{
	private MsiFirLowPassFilter mFirfilter;
	private MsiGravityEliminationFilter mGfilter;
	private boolean isFirst=true;
	private long time_prev=0;
	private long time_now=0;
	private long time_idle=0;
	private int arrsize;
	private int delay;

	private int minstep;

	private int stepcount;

	private double gmin;
	private double gmax;
	private int nsize;
	private int wsize;
	private double[] prevval;
	private double[] prevdelta;
	private double wsummin;
	private double nsummin;
	
	public MsiStepCountFinder(String name, MsiSensorStateListener listener) {
		super(name, listener);
		
		resetInnerVal();

		initialize();
	}
	
	public void resetInnerVal(){
		int totalSensitivity=5; //level
		int minStepCount=5;
		setInnerVal(totalSensitivity, minStepCount);
	}
	public void setInnerVal(int level, int minStepPerLoc){
		wsize=8;
		nsize=3;
		// Lower levels raise both slope thresholds: level 5 gives wsummin 0.0001 and nsummin
		// 0.001, while level 3 gives 0.00012 and 0.0012.
		wsummin=0.0001+(5-level)*0.00001;
		nsummin=0.001+(5-level)*0.0001;
		minstep=minStepPerLoc;
		gmin=(double)1;
		gmax=(double)15;
		
	}
	public void initialize(){
		if(wsize==0) wsize=8;
		if(nsize==0) nsize=3;
		arrsize=2*wsize;
		prevval = new double[arrsize];
		prevdelta = new double[arrsize];

		mGfilter = new MsiGravityEliminationFilter(0.9);
		mFirfilter = new MsiFirLowPassFilter(5);
	}

	@Override
	void processState(MsiSensorEvent e) {
		if(isFirst){
			time_prev=e.timestamp;
			isFirst=false;
		}
		synchronized(this){
			time_now=e.timestamp;
			long dif=time_now-time_prev;
			time_prev=time_now;
			// Time advances before the type check, so non-accelerometer events also count toward
			// the idle reset.
			time_idle+=dif;
			
			if( e.getType() != 1 ) return; // accelerometer only
			
			double[] vec = mGfilter.filter( e.values );
			double data = Math.sqrt( vec[0]*vec[0] + vec[1]*vec[1]+vec[2]*vec[2]);
			
			double[] vec2={data,data,data};
			double filtered_data=mFirfilter.filter(vec2)[0];
			
			addnval(filtered_data);
			boolean group1=findAbsolutepeak();
			boolean group2=findNaivepeak();
			boolean group3=checkminmax();
			// delay is set to arrsize on a step and decremented on every sample, so with arrsize
			// 16 the next 15 samples cannot count a step.
			boolean intv=delay==0?true:false;

			if(group1&&group2&&group3&&intv){
				delay=arrsize;
				time_idle=0;
				stepcount++;

				if(stepcount>minstep){
					sendStateEvent("STEP");
				}
				// Steps below minstep send nothing, and reaching minstep sends the held-back steps
				// at once. With minstep 5, steps 1–4 are silent, step 5 sends five events and step
				// 6 sends one.
				if(stepcount==minstep){
					for(int i=0;i<minstep;i++){
						sendStateEvent("STEP");
					}
				}
			
			}
			
			delay--;
			double mean=calmean();
			double var=calvar(mean);
			double base=sigmoid(mean-var);
			// gmin follows the recent signal: sigmoid maps mean minus standard deviation into
			// (0,1), so gmin stays within (-0.6, 1.4). For example, a mean equal to its deviation
			// gives 0.5 and gmin 0.4.
			gmin=(base-0.5)*(double)2+0.4;

			if(delay<0) delay=0;
			if(time_idle>1000){
				stepcount=0;
			}
		}
	}
	private void addnval(double val){
		for(int i=0;i<arrsize-1;i++){
			prevval[arrsize-1-i]=prevval[arrsize-2-i];
			prevdelta[arrsize-1-i]=prevdelta[arrsize-2-i];
			
		}
		prevval[0]=val;
		prevdelta[0]=prevval[0]-prevval[1];
	}
	/**
	 * prevdelta[i] is prevval[i] minus the older prevval[i+1]. The result is true when the nsize
	 * deltas leading into prevval[wsize] (indices wsize..wsize+nsize-1) all exceed nsummin and the
	 * nsize after it (wsize-nsize..wsize-1) are all below -nsummin.
	 */
	private boolean findAbsolutepeak(){
		int flag=0;
		for(int i=0;i<nsize;i++){
			double delta1=prevdelta[wsize-nsize+i];
			double delta2=prevdelta[wsize+i];
			if(delta1<-nsummin){
				flag++;
			}
			if(delta2>nsummin){
				flag++;
			}
		}
		if(flag==nsize*2){
			return true;
		}
			
		return false;
	}
	/**
	 * This is a looser whole-window test that counts falling deltas in the newer half and rising
	 * deltas in the older half. With wsize 8 and nsize 3, at least 10 of the 16 must agree.
	 */
	private boolean findNaivepeak(){
		int count=0;
		
		for(int i=0;i<wsize;i++){
			double delta1=prevdelta[i];
			double delta2=prevdelta[wsize+i];
			if(delta1<-wsummin){
				count++;
			}
			if(delta2>=wsummin){
				count++;
			}
		}
		if(count>=(wsize-nsize)*2&&count<=wsize*2){
			return true;
		}
			
		return false;
	}
	private boolean checkminmax(){
		if(prevval[wsize]>gmin&&prevval[wsize]<gmax){
			return true;
		}
		return false;
	}
	private double calmean(){
		double mean=0;
		for(int i=0;i<arrsize;i++){
			mean+=prevval[i];
		}
		mean=mean/arrsize;
		return mean;
	}
	private double calvar(double mean){
		double rmse=0;
		for(int i=0;i<arrsize;i++){
			rmse+=(mean-prevval[i])*(mean-prevval[i]);
		}
		rmse=rmse/arrsize;
		rmse=Math.sqrt(rmse);
		return rmse;
	}
	private double sigmoid(double input){
		return 1/(Math.exp(-input)+1);
	}
	private void sendStateEvent(String event) {
		if (mListener != null) {
			MsiSensorStateEvent e = new MsiSensorStateEvent(mEventName, event);
			mListener.onSensorStateChanged(e);
		}
	}

	@Override
	void setConfig(MsiSensorStateConfig config) {
	}

	
}
